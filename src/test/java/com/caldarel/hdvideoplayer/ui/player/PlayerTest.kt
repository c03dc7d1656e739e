/*
 * Plays videos through PlayerVideoActivity as a user would reach it (the video home's list, the
 * history and favourites tabs, a view intent from another app, or the streaming tool against a
 * loopback HTTP server) and then exercises its controls: seeking, gestures, speed, volume,
 * brightness, sleep timer, subtitles, audio tracks, equalizer, picture-in-picture, playlist,
 * favourites, sharing and background audio. A test serves media, goes from the splash to
 * MainActivity, and builds the player activity from the intent the app started, waiting until the
 * static player plays. The activity keeps its player and several settings in static fields, so
 * reset puts each back after every test and closes the database. Delays such as double taps, long
 * presses and the sleep timer run on Robolectric's main looper, advanced with idleFor.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.caldarel.hdvideoplayer.DeviceEqualizer
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.equalizer.Settings
import com.caldarel.hdvideoplayer.ui.equalizer.video.EqualizerFragmentVideo
import com.caldarel.hdvideoplayer.ui.fragments.FavoriteVideoFragment
import com.caldarel.hdvideoplayer.ui.fragments.HistoryFragment
import com.caldarel.hdvideoplayer.ui.playbackspeed.BottomSheetPlaybackSpeed
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.player.playlist.PlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.subtitle.SubtitleDelegateImpl
import com.caldarel.hdvideoplayer.ui.straming.StreamingFragment
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityDialoge
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.subtitles.SubtitleServiceStandIn

/** The video player as a user reaches it: a video list, another app, or network streaming → the player → taps. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * A new temporary folder per test for files outside the media library: downloads, web bodies
     * and subtitles.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so only tests that read history or favourites open it early; reset closes it, which
     * also creates it for tests that never touched it.
     */
    private val db by lazy { DatabaseModule().provideAppDatabase(app) }
    /**
     * Set by open, or directly in the YouTube test, and used to pause, stop, destroy or recreate
     * the player screen.
     */
    private lateinit var controller: ActivityController<PlayerVideoActivity>
    /**
     * Non-null view of the static player; reading it before a player exists throws.
     */
    private val player get() = PlayerVideoActivity.player!!
    /** The device's storage, which the share provider serves. */
    private val root by lazy { android.os.Environment.getExternalStorageDirectory() }

    @After
    fun reset() {
        // The player screen and its helpers keep these values in static fields, so each goes back
        // to its start value; a muted flag, a speed or a changed search URL left over would change
        // the next test.
        PlayerVideoActivity.player?.release()
        PlayerVideoActivity.player = null
        PlayerVideoActivity.playWhenReady = true
        PlayerVideoActivity.isPipMode = false
        PlayerVideoActivity.subTitleUri = MutableLiveData("")
        BottomSheetPlaybackSpeed.playBackSpeed = 1f
        PlayerDelegateImpl.isSoundMuted = false
        SubtitleDelegateImpl.searchUrl = "https://rest.opensubtitles.org/search"
        videolistglobal = emptyList()
        GlobalValues.audioClicked.value = null
        db.close()
    }

    /** Movies/ holds the given videos (name to milliseconds), served as the device's media library. */
    private fun serve(vararg videos: Pair<String, Int>, languages: Array<String> = arrayOf("eng")) {
        // Each video is made with the given length in milliseconds and the given audio languages,
        // before the library is served.
        val dir = File(root, "Movies").apply { mkdirs() }
        videos.forEach { TestMedia.movie(dir, it.first, it.second, *languages) }
        TestMedia.serve(app, root)
        AppPreference.setFirstLaunch(app, false)
        AppPreference.setFirstPlayLaunch(app, true)
    }

    /**
     * Unlike in ToolsTest, the view check sits inside find, so a resumed fragment without a view
     * is passed over and its children are searched.
     */
    private inline fun <reified F : Fragment> fragment(main: MainActivity): F = TestMedia.waitFor { find(main.supportFragmentManager, F::class.java) }

    private fun <F> find(fm: androidx.fragment.app.FragmentManager, type: Class<F>): F? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed && it.view != null) type.cast(it) else find(it.childFragmentManager, type)
    }

    private fun start(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return TestMedia.follow(app, MainActivity::class.java)
    }

    /**
     * Only one laid-out child is needed, so lists longer than the screen still qualify; the
     * adapter count must still equal count.
     */
    private fun rows(view: View?, id: Int, count: Int): RecyclerView =
        TestMedia.waitFor { view?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == count && it.childCount > 0 } }

    /** Taps row [row] of the video home's list and follows to the player, which starts playing. */
    private fun play(main: MainActivity, row: Int, count: Int): PlayerVideoActivity {
        // row is a child index, which equals the adapter position only while the list is scrolled
        // to the top.
        rows(main.window.decorView, R.id.video_rv, count).getChildAt(row).performClick()
        return follow()
    }

    private fun follow(): PlayerVideoActivity {
        // Non-player intents are consumed and dropped while waiting, because each
        // nextStartedActivity call removes one.
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }
        return open(intent)
    }

    private fun open(intent: Intent): PlayerVideoActivity {
        // The activity is built from the intent the app produced, and tests start only once the
        // player is playing.
        controller = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).setup()
        TestMedia.waitFor { PlayerVideoActivity.player?.takeIf { it.isPlaying } }
        return controller.get()
    }

    private fun fromHome(vararg videos: Pair<String, Int>, row: Int = 0): PlayerVideoActivity {
        serve(*videos)
        return play(start(), row, videos.size)
    }

    /**
     * Waits until the title shows text, which lets tests follow playback as it moves through the
     * list.
     */
    private fun title(p: PlayerVideoActivity, text: String) = TestMedia.waitFor { p.binding?.title?.text?.takeIf { it == text } }

    private fun <V : View> PlayerVideoActivity.view(id: Int): V = findViewById(id)

    private fun tap(p: PlayerVideoActivity, id: Int) {
        p.view<View>(id).performClick()
        TestMedia.idle()
    }

    private fun menu(p: PlayerVideoActivity) = tap(p, R.id.menu_button)

    /** Pauses and puts the playhead at [ms], so later seeks give exact positions. */
    private fun pauseAt(p: PlayerVideoActivity, ms: Long) {
        // Play/pause is tapped while playing, so this pauses; the wait checks both paused and at
        // ms before returning.
        tap(p, R.id.exo_play_pause)
        player.seekTo(ms)
        TestMedia.waitFor { player.takeIf { !it.isPlaying && it.currentPosition == ms } }
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same current uptime, so each event carries the clock
        // time of the moment it is sent.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
    }

    private fun drag(v: View, x: Float, y: Float, dx: Float, dy: Float) {
        // A one-step drag: down, one move to the end point, and up there.
        touch(v, MotionEvent.ACTION_DOWN, x, y)
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy)
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy)
        TestMedia.idle()
    }

    /**
     * Calls onKeyDown directly; DPAD_RIGHT moves a SeekBar by its key increment and reports the
     * change as coming from the user.
     */
    private fun key(bar: SeekBar, code: Int) = bar.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

    private fun dialog(): AlertDialog = TestMedia.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }

    private fun pick(d: AlertDialog, item: Int) {
        // performItemClick with a null view still runs the list's item click listener for that
        // position.
        d.listView.performItemClick(null, item, item.toLong())
        TestMedia.idle()
    }

    /**
     * Depth-first search of the view tree for the first EditText, here the query field of the
     * search dialog.
     */
    private fun edit(v: View): EditText? = v as? EditText
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    private fun items(d: AlertDialog) = (0 until d.listView.adapter.count).map { d.listView.adapter.getItem(it).toString() }

    /**
     * Every panel these tests open is looked up under the tag videoEqualizer; the wait covers the
     * fragment first, then its view.
     */
    private inline fun <reified F : Fragment> panel(p: PlayerVideoActivity): F =
        TestMedia.waitFor { p.supportFragmentManager.findFragmentByTag("videoEqualizer") as? F }.also { f -> TestMedia.waitFor<View> { f.view } }

    private fun speed() = player.playbackParameters.speed

    /**
     * The resource id the ImageView's drawable was created from, as Robolectric records it; tests
     * read icon states this way.
     */
    private fun drawable(v: View) = shadowOf((v as android.widget.ImageView).drawable).createdFromResId

    @Test
    fun playsTheTappedVideoOfTheListThenNextPreviousAndTheSeekBar() {
        // alps lasts 2 s, so playback moves on to beach by itself, and position then reads 1.
        val p = fromHome("alps.mp4" to 2_000, "beach.mp4" to 60_000, "city.mp4" to 60_000)
        title(p, "alps")
        assertEquals(0, player.currentMediaItemIndex)
        title(p, "beach")
        assertEquals(1, p.position)

        tap(p, R.id.exo_next)
        title(p, "city")
        assertEquals(2, p.position)
        tap(p, R.id.exo_prev)
        title(p, "beach")
        assertEquals(1, p.position)

        val bar = p.view<DefaultTimeBar>(R.id.exo_progress)
        // A drag from 5% to 50% of the bar's width on a 60 s video lands near 30 s; the range 25 s
        // to 35 s allows for the bar's own insets.
        drag(bar, bar.width * 0.05f, bar.height / 2f, bar.width * 0.45f, 0f)
        assertTrue(player.currentPosition in 25_000L..35_000L)
    }

    @Test
    fun historyPlaysFromTheTappedEntryAndUpdatesItsTime() {
        serve("alps.mp4" to 60_000, "beach.mp4" to 60_000)
        val main = start()
        play(main, 1, 2)
        // After the player screen is destroyed, the test waits for beach's history row and keeps
        // its time.
        controller.pause().stop().destroy()
        fun time() = db.openHelper.readableDatabase.query("SELECT updatedTimeStump FROM history WHERE name = 'beach'")
            .use { c -> if (c.moveToFirst()) c.getLong(0) else null }
        val first = TestMedia.waitFor { time() }
        TestMedia.idle()

        // Page 2 of the home pager is the history tab.
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        val history = fragment<HistoryFragment>(main)
        rows(history.view, R.id.recyclerHistory, 1).getChildAt(0).performClick()
        val p = follow()
        title(p, "beach")
        // History replays through a media store content URI rather than a file path.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith("content://media/"))
        // Playing from history must store a later time than the first play did.
        TestMedia.waitFor { time()?.takeIf { it > first } }
    }

    @Test
    fun aVideoOpenedFromAnotherAppPlaysAlone() {
        serve()
        val file = TestMedia.movie(folder.newFolder("Download"), "clip.mp4", 4_000)
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4")
        // The manifest must route a video/mp4 view intent to PlayerVideoActivity.
        assertEquals(PlayerVideoActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)

        val p = open(view)
        // A single file from outside is a one-item playlist with its full 4 s duration and no
        // background-audio button.
        assertEquals(4_000L, player.duration)
        assertEquals(1, player.mediaItemCount)
        assertEquals(View.GONE, p.binding!!.icBgAudio.visibility)
    }

    /** A local HTTP server sending [body] for any path; closed by the caller. */
    private fun server(body: ByteArray): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Every path gets the same body as video/mp4; the server was bound to port 0, so the free
        // port chosen is read back from server.address.port.
        createContext("/") { e ->
            e.responseHeaders.set("Content-Type", "video/mp4")
            // The length is given as the body size, so the response is sent with a fixed length
            // rather than chunked.
            e.sendResponseHeaders(200, body.size.toLong())
            e.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The link goes on the clipboard before the streaming screen opens; the check below shows the
     * screen pastes it into its field.
     */
    private fun streaming(main: MainActivity, link: String): StreamingFragment {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.toolFragment
        TestMedia.waitFor { main.findViewById<View>(R.id.llNetwork) }.performClick()
        val fragment = fragment<StreamingFragment>(main)
        assertEquals(link, fragment.binding!!.editText.text.toString())
        fragment.binding!!.openlink.performClick()
        return fragment
    }

    @Test
    fun streamsAPastedLinkFromTheToolsScreen() {
        serve()
        val server = server(TestMedia.movie(folder.newFolder("web"), "clip.mp4", 6_000).readBytes())
        try {
            // The path is arbitrary since the server answers every path; the player's title is the
            // last path segment, clip.mp4.
            streaming(start(), "http://127.0.0.1:${server.address.port}/live/clip.mp4")
            val p = follow()
            title(p, "clip.mp4")
            assertEquals(6_000L, player.duration)
            // A plain stream has no quality choice, so its quality button is invisible.
            assertEquals(View.INVISIBLE, p.binding!!.imgVideoQuality.visibility)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aYouTubeLinkGoesThroughTheExtractorAndTheQualityDialogChangesTheStream() {
        serve()
        streaming(start(), "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity }
        // The streaming screen hands this link on with the isYouTube extra rather than as a plain
        // stream.
        assertTrue(intent.getBooleanExtra("isYouTube", false))
        // Built here rather than through open, which would wait for playback; this test needs only
        // a player to exist.
        controller = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).setup()
        val p = controller.get()
        val first = TestMedia.waitFor { PlayerVideoActivity.player }
        assertEquals(View.VISIBLE, p.binding!!.imgVideoQuality.visibility)
        assertEquals(View.GONE, p.binding!!.icBgAudio.visibility)

        p.binding!!.imgVideoQuality.performClick()
        val quality = TestMedia.waitFor { p.supportFragmentManager.fragments.firstOrNull { it is YoutubeQualityDialoge && it.view != null } }
        quality.requireView().findViewById<View>(R.id.tv360).performClick()
        TestMedia.idle()
        // Choosing 360 sets the itag 134 and builds a new player instance, so the first one is no
        // longer current.
        assertEquals(134, p.viewModel.getITag())
        assertNotSame(first, PlayerVideoActivity.player)
        assertEquals(R.drawable.yt_quality_360, drawable(p.binding!!.imgVideoQuality))

        // the system rebuilds the screen with the dialog open: it keeps its quality and its player
        p.binding!!.imgVideoQuality.performClick()
        TestMedia.waitFor { p.supportFragmentManager.fragments.firstOrNull { it is YoutubeQualityDialoge && it.view != null } }
        // recreate destroys the activity and rebuilds it from saved state; the dialog must come
        // back with the 360 tick and act on the new activity's view model.
        val again = controller.recreate().get()
        val restored = TestMedia.waitFor { again.supportFragmentManager.fragments.firstOrNull { it is YoutubeQualityDialoge && it.view != null } }
        assertEquals(View.VISIBLE, restored.requireView().findViewById<View>(R.id.tick360).visibility)
        restored.requireView().findViewById<View>(R.id.tv780).performClick()
        TestMedia.idle()
        assertEquals(136, again.viewModel.getITag())
    }

    @Test
    fun playPauseTenSecondButtonsDoubleTapAndATapOnTheControls() {
        val p = fromHome("alps.mp4" to 120_000)
        // Pausing at 30 s, playing, then pausing at 30 s again gives a known position for the
        // ten-second buttons.
        pauseAt(p, 30_000)
        tap(p, R.id.exo_play_pause)
        TestMedia.waitFor { player.takeIf { it.isPlaying } }
        pauseAt(p, 30_000)

        tap(p, R.id.ic_fullscreen)
        // The ten-second buttons show in the full-screen layout.
        assertEquals(View.VISIBLE, p.view<View>(R.id.forward_seconds).visibility)
        tap(p, R.id.forward_seconds)
        assertEquals(40_000L, player.currentPosition)
        tap(p, R.id.back_seconds)
        tap(p, R.id.back_seconds)
        // 30 s + 10 s = 40 s, then two steps back: 40 s - 20 s = 20 s.
        assertEquals(20_000L, player.currentPosition)

        val surface = p.binding!!.customTouchView
        // Two quick taps at 80% of the width form a double tap on the right side, which seeks
        // forward; 20 s becomes 25 s.
        repeat(2) {
            touch(surface, MotionEvent.ACTION_DOWN, surface.width * 0.8f, surface.height / 2f)
            touch(surface, MotionEvent.ACTION_UP, surface.width * 0.8f, surface.height / 2f)
        }
        // 600 ms of looper time lets the double-tap handling run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(25_000L, player.currentPosition)

        tap(p, R.id.exo_play_pause)
        val video = p.binding!!.videoView
        // The list holds the expected visibility after each single tap: the first tap flips the
        // controller and the second flips it back.
        for (shown in listOf(!video.isControllerFullyVisible, video.isControllerFullyVisible)) {
            Thread.sleep(p.doubleTapTimeout + 50L) // taps further apart than a double tap's, on the wall clock it reads
            touch(surface, MotionEvent.ACTION_DOWN, surface.width * 0.2f, surface.height / 2f)
            touch(surface, MotionEvent.ACTION_UP, surface.width * 0.2f, surface.height / 2f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertEquals(shown, video.isControllerFullyVisible)
        }
    }

    @Test
    fun dragsSeekSetBrightnessAndVolumeAndALongPressPlaysTwiceAsFast() {
        val p = fromHome("alps.mp4" to 100_000)
        pauseAt(p, 10_000)
        val surface = p.binding!!.customTouchView
        // A drag across the whole width would move by the whole length.
        drag(surface, 10f, 300f, p.mScreenWidth / 2f, 0f)
        assertEquals(60_000L, TestMedia.waitFor { player.currentPosition.takeIf { it != 10_000L } })

        // Up by a third of the height would span the whole range: a fifth gives 3/5.
        drag(surface, p.mScreenWidth * 0.25f, p.mScreenHeight * 0.8f, 0f, -p.mScreenHeight / 5f)
        // Brightness is the window's screenBrightness on a 0 to 1 scale.
        assertEquals(0.6f, p.window.attributes.screenBrightness, 0.01f)

        val audio = app.getSystemService(AudioManager::class.java)
        // Volume starts at 2, so the result is 2 plus 3/5 of the stream's maximum in integer
        // steps; with a maximum of 15 that is 2 + 9 = 11.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        drag(surface, p.mScreenWidth * 0.75f, p.mScreenHeight * 0.8f, 0f, -p.mScreenHeight / 5f)
        assertEquals(2 + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 3 / 5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A finger held down for 900 ms of looper time is a long press, which doubles the speed
        // until it lifts.
        touch(surface, MotionEvent.ACTION_DOWN, 200f, 300f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertEquals(2f, speed())
        assertEquals("2x", p.binding!!.sizeText.text.toString())
        touch(surface, MotionEvent.ACTION_UP, 200f, 300f)
        assertEquals(1f, speed())
    }

    @Test
    fun lockRotateAndResize() {
        val p = fromHome("alps.mp4" to 60_000)
        // Locking hides the touch surface and the control icons; a second tap shows both again.
        tap(p, R.id.viewlock)
        assertEquals(View.GONE, p.binding!!.customTouchView.visibility)
        assertEquals(View.GONE, p.view<View>(R.id.videoControllerIconsLayout).visibility)
        tap(p, R.id.viewlock)
        assertEquals(View.VISIBLE, p.binding!!.customTouchView.visibility)
        assertEquals(View.VISIBLE, p.view<View>(R.id.videoControllerIconsLayout).visibility)

        tap(p, R.id.ic_fullscreen)
        // Full screen asks for landscape and swaps the icon to the portrait one; a second tap asks
        // for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.requestedOrientation)
        assertEquals(R.drawable.ic_potrait, drawable(p.binding!!.icFullscreen))
        tap(p, R.id.ic_fullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.requestedOrientation)

        // The stretch button switches to FIT mode and names it in sizeText.
        tap(p, R.id.stretchButton)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, p.binding!!.videoView.resizeMode)
        assertEquals("FIT_MODE", p.binding!!.sizeText.text.toString())
    }

    @Test
    fun theSpeedPanelAndTheMenuChipsSetTheSpeed() {
        val p = fromHome("alps.mp4" to 60_000)
        tap(p, R.id.ic_speed)
        val sheet = panel<BottomSheetPlaybackSpeed>(p).requireView()
        // Plus steps the speed up by a quarter, from 1x to 1.25x, and the speed label follows.
        sheet.findViewById<View>(R.id.plusPlayBackSpeed).performClick()
        assertEquals(1.25f, speed())
        assertEquals("1.25x", p.binding!!.icSpeed.text.toString())
        // The sheet lists ten speeds and the first is 0.25x.
        rows(sheet, R.id.rvPlaybackSpeed, 10).getChildAt(0).findViewById<View>(R.id.buttonSpeed).performClick()
        assertEquals(0.25f, speed())

        menu(p)
        // The menu's 1.5 chip sets the same player speed and updates the same label.
        p.binding!!.bottomViewLayout.tv15.performClick()
        assertEquals(1.5f, speed())
        assertEquals("1.5x", p.binding!!.icSpeed.text.toString())
    }

    @Test
    fun muteAndTheMenusVolumeAndBrightnessSliders() {
        val p = fromHome("alps.mp4" to 60_000)
        tap(p, R.id.ic_sound)
        // The icon's resource id stands for the mute state in both directions.
        assertEquals(R.drawable.ic_mute, drawable(p.binding!!.icSound))
        tap(p, R.id.ic_sound)
        assertEquals(R.drawable.ic_sound, drawable(p.binding!!.icSound))

        menu(p)
        val audio = app.getSystemService(AudioManager::class.java)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // One DPAD_RIGHT on the menu's volume bar raises the music stream by exactly one step.
        key(p.binding!!.bottomViewLayout.volumeBar, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        val brightness = p.binding!!.bottomViewLayout.brightnessBar
        // From 0, one key step raises progress by the key increment, and the window brightness
        // must equal progress / max.
        brightness.progress = 0
        key(brightness, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(brightness.progress.toFloat() / brightness.max, p.window.attributes.screenBrightness, 0.001f)
        assertTrue(p.window.attributes.screenBrightness > 0f)
    }

    @Test
    fun sleepTimerPausesAfterItsMinutesEndsWithTheVideoOrIsTurnedOff() {
        // The first video lasts an hour, so no natural end gets in the way of the 10- and
        // 30-minute timers.
        val p = fromHome("alps.mp4" to 3_600_000, "beach.mp4" to 60_000)
        menu(p)
        tap(p, R.id.ic_sleep)
        assertEquals(View.VISIBLE, p.binding!!.timerLayout.timerView.visibility)
        tap(p, R.id.tv_timer_30mnt)
        // Off cancels the 30-minute timer before it fires, so 31 minutes later playback goes on.
        tap(p, R.id.tv_timer_off)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        assertTrue(player.isPlaying)

        tap(p, R.id.tv_timer_10mnt)
        assertEquals(R.drawable.ic_stop_timer_selected, drawable(p.binding!!.bottomViewLayout.icSleep))
        // 9 minutes in, still playing; at 10 the timer pauses the player and the icon returns to
        // unselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertTrue(player.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        TestMedia.idle()
        assertFalse(player.playWhenReady)
        assertEquals(R.drawable.ic_stop_timer, drawable(p.binding!!.bottomViewLayout.icSleep))

        // With the end-of-video timer, playing from 1 s before the end must finish the activity.
        tap(p, R.id.tv_timer_to_end)
        player.play()
        player.seekTo(3_599_000)
        TestMedia.waitFor { p.takeIf { it.isFinishing } }
    }

    /**
     * One cue from 0 to 10 minutes, so it is active at any position these tests reach.
     */
    private val srt = "1\n00:00:00,000 --> 00:10:00,000\nHello from the subtitles\n"

    /**
     * Waits for the text of the first current cue, which exists only once a subtitle track is
     * loaded and active.
     */
    private fun cues() = TestMedia.waitFor { player.currentCues.cues.firstOrNull()?.text?.toString() }

    @Test
    fun aSubtitleFileChosenByTheUserShowsWithTheVideo() {
        val p = fromHome("beach.mp4" to 60_000)
        val file = File(folder.newFolder("subs"), "beach.srt").apply { writeText(srt) }
        tap(p, R.id.ic_subtitle)
        // Item 0 of the subtitle dialog picks a file through ACTION_OPEN_DOCUMENT; the result
        // carries a file URI to the .srt.
        pick(dialog(), 0)
        val chooser = shadowOf(p).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.intent.action)
        shadowOf(p).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals("Hello from the subtitles", cues())
        assertEquals(View.VISIBLE, p.binding!!.videoView.subtitleView!!.visibility)
    }

    @Test
    fun subtitlesFoundOnTheServiceByTheTitleAreDownloadedAndShown() {
        // The service folder holds an English file for beach and a French one for city; only the
        // beach file may match the search.
        val subs = folder.newFolder("service")
        File(subs, "beach.eng.srt").writeText(srt)
        File(subs, "city.fra.srt").writeText(srt)
        SubtitleServiceStandIn.start(subs).use { service ->
            SubtitleDelegateImpl.searchUrl = service.searchUrl()
            val p = fromHome("beach.mp4" to 60_000)
            tap(p, R.id.ic_subtitle)
            // Item 1 searches the service and opens a query dialog filled with the video's title.
            pick(dialog(), 1)
            val query = dialog()
            assertEquals("beach", edit(query.window!!.decorView)!!.text.toString())
            query.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val results = TestMedia.waitFor { dialog().takeIf { it !== query } }
            // A result shows its language name and file name.
            assertEquals(listOf("English: beach.eng.srt"), items(results))
            pick(results, 0)
            assertEquals("Hello from the subtitles", cues())
            // The picked file is downloaded under its own name into cacheDir/subtitles.
            assertTrue(File(app.cacheDir, "subtitles/beach.eng.srt").isFile)
        }
    }

    @Test
    fun theAudioTrackDialogListsTheLanguagesAndPrefersTheChosenOne() {
        serve("beach.mp4" to 60_000, languages = arrayOf("eng", "fra"))
        val p = play(start(), 0, 1)
        menu(p)
        tap(p, R.id.ic_audio_track)
        val d = dialog()
        // Each audio track is listed as number, language name and video title.
        assertEquals(listOf("1. English(beach)", "2. French(beach)"), items(d))
        pick(d, 1)
        // Picking French sets the track selector's preferred audio language to its two-letter
        // code.
        assertEquals(listOf("fr"), p.trackselector!!.parameters.preferredAudioLanguages)
    }

    @Test
    @Config(shadows = [PresetEqualizer::class])
    fun theEqualizerWorksOnThePlayersSessionAndKeepsItsSettings() {
        val p = fromHome("alps.mp4" to 60_000)
        tap(p, R.id.ic_equalizers)
        val eq = panel<EqualizerFragmentVideo>(p).requireView()
        // The equalizer must attach to the player's own audio session.
        assertEquals(player.audioSessionId, Settings.sessionId)
        // The presets the device offers, then "Custom"; a tap uses that preset
        val presets = rows(eq, R.id.recyclerPreset, 3)
        // Custom follows the device presets, so two presets give three rows.
        assertEquals(listOf("Rock", "Jazz", "Custom"), (0 until 3).map { presets.getChildAt(it).findViewById<TextView>(R.id.textPreset).text.toString() })
        presets.getChildAt(1).performClick()
        assertEquals(1.toShort(), Settings.equalizer!!.currentPreset)
        assertEquals(1, Settings.equalizerModel!!.presetPos)
        val band = eq.findViewById<SeekBar>(R.id.seekBar1)
        // A tap at 90% of the first band moves it, which switches to Custom: presetPos becomes the
        // number of device presets, 2 here.
        touch(band, MotionEvent.ACTION_DOWN, band.width * 0.9f, band.height / 2f)
        touch(band, MotionEvent.ACTION_UP, band.width * 0.9f, band.height / 2f)
        assertEquals(Settings.equalizer!!.numberOfPresets.toInt(), Settings.equalizerModel!!.presetPos)
        // Bar progress is the band level minus the lowest level of bandLevelRange, so progress 0
        // is the minimum.
        assertEquals(band.progress, Settings.equalizer!!.getBandLevel(0) - Settings.equalizer!!.bandLevelRange[0])

        for (id in listOf(R.id.controllerBass, R.id.controller3D)) {
            val knob = eq.findViewById<View>(id)
            // A touch at the right edge of the bass and 3D knobs turns each above zero.
            touch(knob, MotionEvent.ACTION_DOWN, knob.width.toFloat(), knob.height / 2f)
            touch(knob, MotionEvent.ACTION_UP, knob.width.toFloat(), knob.height / 2f)
        }
        assertTrue(Settings.equalizerModel!!.bassStrength > 0)
        assertTrue(Settings.equalizerModel!!.reverbPreset > 0)
        // Switching off disables the equalizer, and the JSON kept in the equalizer preferences
        // records both the switch and the preset position.
        eq.findViewById<View>(R.id.equalizer_switch).performClick()
        assertFalse(Settings.equalizer!!.enabled)
        TestMedia.idle()
        val kept = app.getSharedPreferences("equalizer", Context.MODE_PRIVATE).getString("model", "")!!
        assertTrue(kept, kept.contains("\"isEqualizerEnabled\":false") && kept.contains("\"presetPos\":${Settings.equalizerModel!!.presetPos}"))
    }

    @Test
    fun theScreenshotButtonSavesTheFrameToPictures() {
        val p = fromHome("alps.mp4" to 60_000)
        tap(p, R.id.ic_screen)
        // The shot is the only file in Pictures and must be a non-empty PNG.
        assertEquals("Screenshot saved", TestMedia.waitFor { ShadowToast.getTextOfLatestToast() })
        val shots = File(root, "Pictures").listFiles().orEmpty()
        assertEquals(1, shots.size)
        assertTrue(shots[0].name.endsWith(".png") && shots[0].length() > 0)
    }

    @Test
    fun pictureInPictureAndItsPlayPauseAction() {
        // The picture-in-picture feature is declared on the shadow package manager before the
        // player starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val p = fromHome("alps.mp4" to 60_000)
        tap(p, R.id.pip_button)
        assertTrue(p.isInPictureInPictureMode)
        assertTrue(PlayerVideoActivity.isPipMode)
        // The package-scoped PLAY_PAUSE broadcast toggles playback: the first pauses, the second
        // plays again.
        app.sendBroadcast(Intent("com.caldarel.hdvideoplayer.PLAY_PAUSE").setPackage(app.packageName))
        TestMedia.waitFor { player.takeIf { !it.isPlaying } }
        app.sendBroadcast(Intent("com.caldarel.hdvideoplayer.PLAY_PAUSE").setPackage(app.packageName))
        TestMedia.waitFor { player.takeIf { it.isPlaying } }
    }

    @Test
    fun thePlaylistPanelPlaysThePickedItem() {
        val p = fromHome("alps.mp4" to 60_000, "beach.mp4" to 60_000, "city.mp4" to 60_000)
        tap(p, R.id.btn_play)
        val sheet = panel<PlaylistBottomSheetFragment>(p).requireView()
        val list = rows(sheet, R.id.rvPlaylist, 3)
        assertEquals("All Videos", sheet.findViewById<TextView>(R.id.tvPlaylistFoldername).text.toString())
        // Tapping row 1 jumps to beach, media item index 1, and hides the panel's container.
        list.getChildAt(1).findViewById<View>(R.id.rootLayout).performClick()
        title(p, "beach")
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(View.GONE, p.binding!!.videoEqualizerContainer.visibility)
    }

    @Test
    fun backWithThePlaylistPanelOpenClosesOnlyThePanel() {
        val p = fromHome("alps.mp4" to 60_000, "beach.mp4" to 60_000)
        tap(p, R.id.btn_play)
        panel<PlaylistBottomSheetFragment>(p)
        // Back closes only the sheet: the activity stays and no back stack entry remains.
        p.onBackPressed()
        TestMedia.idle()
        assertFalse(p.isFinishing)
        assertEquals(0, p.supportFragmentManager.backStackEntryCount)
    }

    /**
     * Every name in the favorites table, in the cursor's order; count sizes the list before it is
     * filled.
     */
    private fun favourites(): List<String> = db.openHelper.readableDatabase.query("SELECT name FROM favorites")
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Test
    fun theFavouriteToggleIsStoredListedInTheFavouritesTabAndShownWhenTheVideoOpensAgain() {
        serve("alps.mp4" to 60_000)
        val main = start()
        var p = play(main, 0, 1)
        title(p, "alps")
        // A video not yet in favourites shows the plain icon.
        assertEquals(R.drawable.ic_favourite, drawable(p.binding!!.bottomViewLayout.icFavourite))
        menu(p)
        tap(p, R.id.ic_favourite)
        // The favourites row is waited for until it appears, then the player screen is torn down.
        assertEquals(listOf("alps"), TestMedia.waitFor { favourites().takeIf { it.isNotEmpty() } })
        controller.pause().stop().destroy()

        // The video home's Favourites tab lists it, and a tap plays it
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        // The favourites tab reuses the recyclerHistory list id.
        val row = rows(fragment<FavoriteVideoFragment>(main).view, R.id.recyclerHistory, 1).getChildAt(0)
        assertEquals("alps", row.findViewById<TextView>(R.id.name).text.toString())
        row.findViewById<View>(R.id.historyLayout).performClick()
        p = follow()
        title(p, "alps")
        controller.pause().stop().destroy()
        // Back to the first page, so play finds row 0 of video_rv there.
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 0

        p = play(main, 0, 1)
        // Opened again, the selected icon shows the stored favourite; toggling removes the row and
        // brings back the plain icon.
        TestMedia.waitFor { p.takeIf { drawable(it.binding!!.bottomViewLayout.icFavourite) == R.drawable.ic_favourite_selector } }
        menu(p)
        tap(p, R.id.ic_favourite)
        TestMedia.waitFor { favourites().takeIf { it.isEmpty() } }
        assertEquals(R.drawable.ic_favourite, drawable(p.binding!!.bottomViewLayout.icFavourite))
    }

    @Test
    fun shareNightModeAndRepeatOneOrAll() {
        // Two-second videos, so both repeat modes show within a few seconds.
        val p = fromHome("alps.mp4" to 2_000, "beach.mp4" to 2_000)
        menu(p)
        tap(p, R.id.ic_share)
        val share = TestMedia.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream is a content URI of the app's provider whose last segment is the file
        // name.
        assertEquals("alps.mp4", stream.lastPathSegment)
        assertEquals("com.bpva.video.player.free.provider", stream.authority)

        tap(p, R.id.ic_night_mode)
        assertEquals(View.VISIBLE, p.binding!!.nightMode.visibility)
        tap(p, R.id.ic_night_mode)
        assertEquals(View.GONE, p.binding!!.nightMode.visibility)

        tap(p, R.id.btn_repeat)
        // Repeat all: after beach, playback returns to alps.
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        title(p, "beach")
        title(p, "alps")
        tap(p, R.id.btn_repeat)
        // Repeat one: 5 s later, more than two clips' length, the title is still alps.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        TestMedia.idle()
        assertEquals("alps", p.binding!!.title.text.toString())
    }

    @Test
    fun backgroundAudioGoesOnInTheMiniPlayerWhoseVideoButtonResumesTheVideoThere() {
        // the system binds the music service when the mini player's controller asks for it
        val service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // Any bind to this component name gets this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java),
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
        try {
            serve("alps.mp4" to 60_000, "beach.mp4" to 60_000)
            val main = start()
            val p = play(main, 1, 2)
            // The background-audio button hands the whole list and the current index over through
            // audioClicked and finishes the player screen.
            tap(p, R.id.ic_bg_audio)
            val handed = GlobalValues.audioClicked.value!!
            assertEquals(listOf("alps", "beach"), handed.songsCollection.map { it.title })
            assertEquals(1, handed.currentSongIndex)
            assertTrue(p.isFinishing)

            // Waits until the music player is on beach and past 2 s, which shows playback went on.
            val music = TestMedia.waitFor { AudioPlayerService.playernew?.get()?.takeIf { it.currentMediaItemIndex == 1 && it.currentPosition > 2_000 } }
            music.pause()
            val at = music.currentPosition
            TestMedia.waitFor { main.findViewById<View>(R.id.buttonAudioFragment) }.performClick()
            val q = follow()
            title(q, "beach")
            // The video resumes where the music paused, up to 3 s later.
            assertTrue(player.currentPosition in at..at + 3_000)
        } finally {
            // Destroyed in finally, so a failing check still ends the service.
            service.destroy()
        }
    }

    @Test
    fun theVideoStopsTheMusicSessionAndHidesTheMiniPlayerIsReleasedInTheBackgroundAndBackCloses() {
        // A music service exists, so the player has a media session to stop.
        Robolectric.buildService(AudioPlayerService::class.java).create()
        serve("alps.mp4" to 60_000)
        val p = play(start(), 0, 1)
        // Starting the video hides the mini player; the started-service queue is drained into a
        // list and must hold releaseMediaSession for the music service.
        assertEquals(true, GlobalValues.hidePopupPlayer.value)
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(intents.any { it.action == "releaseMediaSession" && it.component?.className == AudioPlayerService::class.java.name })

        pauseAt(p, 20_000)
        // Stopping the screen releases the static player; restarting builds a new one that resumes
        // at 20 s or later.
        controller.pause().stop()
        assertEquals(null, PlayerVideoActivity.player)
        controller.restart().start().resume()
        TestMedia.waitFor { PlayerVideoActivity.player?.takeIf { it.isPlaying } }
        assertTrue(player.currentPosition >= 20_000L)

        p.onBackPressed()
        assertTrue(p.isFinishing)
    }

    @Test
    fun vaultAndStatusModesHideWhatTheyDoNotOffer() {
        serve("alps.mp4" to 60_000)
        rows(start().window.decorView, R.id.video_rv, 1).getChildAt(0).performClick()
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }
        // Kept so that it can be set back before the second open.
        val list = videolistglobal
        // The vault's detail screen and the status list open the player so.
        var p = open(Intent(intent).putExtra("isValut", true))
        // Vault mode hides background audio, the menu and share, as INVISIBLE.
        assertEquals(View.INVISIBLE, p.binding!!.icBgAudio.visibility)
        assertEquals(View.INVISIBLE, p.binding!!.menuButton.visibility)
        assertEquals(View.INVISIBLE, p.binding!!.bottomViewLayout.icShare.visibility)
        controller.pause().stop().destroy()

        videolistglobal = list
        // Status mode keeps the menu but hides delete, and background audio is GONE.
        p = open(Intent(intent).putExtra("fragmentName", "Status"))
        menu(p)
        assertEquals(View.INVISIBLE, p.binding!!.bottomViewLayout.icDelete.visibility)
        assertEquals(View.GONE, p.binding!!.icBgAudio.visibility)
    }

    @Test
    fun streamLinksAreHttpWithAHostNameOrAnAddressAndMayHaveAPort() {
        val fragment = StreamingFragment()
        // Accepted: a host name or a dotted address, with or without a port and path.
        for (ok in listOf("https://media.example.com/a/b.m3u8", "http://192.168.1.20:8080/live.mp4", "http://cdn.example.org"))
            assertTrue(ok, fragment.isValidExoPlayerUrl(ok))
        // Rejected: empty, no scheme, a scheme other than http, a bare one-label host, and a space
        // in the host.
        for (bad in listOf("", "example.com/a.mp4", "ftp://example.com/a.mp4", "http://localhost", "http://a b.com/x"))
            assertFalse(bad, fragment.isValidExoPlayerUrl(bad))
    }

    @Test
    fun aDragNoLongerThanTheThresholdNeitherSeeksNorChangesTheVolume() {
        val p = fromHome("alps.mp4" to 100_000)
        pauseAt(p, 10_000)
        val audio = app.getSystemService(AudioManager::class.java)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val surface = p.binding!!.customTouchView
        // A drag exactly THRESHOLD long across, then one up at the right side, must count as
        // neither seek nor volume: only longer drags act.
        drag(surface, 10f, 300f, p.THRESHOLD.toFloat(), 0f)
        Thread.sleep(p.doubleTapTimeout + 50L) // not a double tap either
        drag(surface, p.mScreenWidth * 0.75f, 300f, 0f, -p.THRESHOLD.toFloat())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(10_000L, player.currentPosition)
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}

/** A device's equalizer offering the presets Rock and Jazz. */
@Implements(Equalizer::class)
class PresetEqualizer : DeviceEqualizer(listOf("Rock", "Jazz").map { name -> DeviceEqualizer.PRESETS.first { it.first == name } })
