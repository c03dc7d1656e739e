/*
 * Drives the music screens end to end under Robolectric: from MainActivity's bottom navigation,
 * through the song, album and artist lists, to the mini player, the full player and its menus.
 * serveSongs writes three WAV files and resets the shared statics in GlobalValues and the
 * equalizer Settings. It also creates AudioPlayerService and registers its binder, so a
 * controller's bind reaches it; stopService tears the activity down before the service. The
 * helpers chain: musicHome opens the music tab, list and tab wait for exact row counts, play taps
 * a row and returns the service's player, and fullPlayer and menu open the full player and its
 * sheet. Each TestMedia.waitFor lambda returns null until the awaited state holds, then the value
 * the test continues with.
 */
package com.caldarel.hdvideoplayer.ui.songs

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import com.caldarel.hdvideoplayer.ui.equalizer.Settings as Equalizer
import kotlinx.coroutines.runBlocking
import android.content.ComponentName
import android.content.Intent
import android.media.AudioTrack
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.homeaudio.HomeAudioFragment
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerFragment
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.adapter.PlayerListSongAdapter
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.android.controller.ServiceController
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity

/**
 * Robolectric's AudioTrack takes all audio at once, so a song would end as soon as it starts; this one
 * takes it as the looper's clock plays it, half a second ahead at most.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    /**
     * The real AudioTrack behind this shadow; its sampleRate and channelCount turn a write's byte
     * count into play time.
     */
    @RealObject
    private lateinit var track: AudioTrack
    /**
     * Uptime in milliseconds up to which the audio taken so far would play; it only grows.
     */
    private var due = 0L

    /**
     * Shadows this native write from Android Q up only.
     */
    @Implementation(minSdk = Build.VERSION_CODES.Q)
    override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
        val now = SystemClock.uptimeMillis()
        // If more than 500 ms of audio already lies ahead of the clock, the write reports 0 bytes
        // taken and due stays as it is.
        if (due > now + 500) return 0
        // Counts from now if the track has fallen behind, then adds the bytes' play time at two
        // bytes per sample per channel. For example, 16,000 bytes at 8,000 Hz mono add 16000 *
        // 1000 / 16000 = 1000 ms.
        due = maxOf(due, now) + size * 1000L / (track.sampleRate * track.channelCount * 2)
        // Only bytes that fit within the lead reach Robolectric's own track.
        return super.native_write_native_bytes(buffer, position, size, format, blocking)
    }
}

/** The music jobs as a user reaches them: main screen → music tab → lists, mini player, full player. */
@RunWith(RobolectricTestRunner::class)
// a phone's screen, tall enough for an album's header and its songs
@Config(shadows = [PacedAudioTrack::class], qualifiers = "w411dp-h891dp")
class MusicTest {
    /**
     * A fresh root for the served songs in each test, which JUnit removes afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Created in serveSongs before any activity exists, so a controller's bind finds it; destroyed
     * in stopService.
     */
    private lateinit var service: ServiceController<AudioPlayerService>
    /**
     * Set by musicHome; it stays null in a test that opens no activity, and the safe calls in
     * stopService then do nothing.
     */
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun serveSongs() {
        // Road gets two songs and Sea one, giving albums of 2 and 1. The times 3,000,000 >
        // 2,000,000 > 1,000,000 ms give the list order dawn, noon, wave. The 60 for dawn matches
        // the 60,000 ms duration asserted later.
        val road = folder.newFolder("Music", "Road")
        // long enough that none ends while a test runs
        TestMedia.wav(road, "dawn.wav", 60, 8000).setLastModified(3_000_000)
        TestMedia.wav(road, "noon.wav", 50, 8000).setLastModified(2_000_000)
        TestMedia.wav(folder.newFolder("Music", "Sea"), "wave.wav", 40, 8000).setLastModified(1_000_000)
        // the songs lie on the external storage, as on a device
        ShadowEnvironment.setExternalStorageDirectory(folder.root.toPath())
        TestMedia.serve(app, folder.root)
        AppPreference.setFirstLaunch(app, false)
        // a fresh process: no song picked yet
        GlobalValues.audioClicked.value = null
        GlobalValues.isMiniPlayer = true
        // A static, so a model left by an earlier test would otherwise be read instead of a fresh
        // one.
        Equalizer.equalizerModel = null
        // the system binds the player's service when a controller asks for it
        service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // The binder MediaSessionService hands out for its session interface, fetched by calling
        // onBind directly.
        val binder = service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        // The shadow application answers a bindService to AudioPlayerService's component with this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
    }

    @After
    fun stopService() {
        // the process ends with the test
        activity?.pause()?.stop()?.destroy()
        // Runs for every test, also after the mini player's close has already ended the media
        // session.
        service.destroy()
    }

    private fun musicHome(): MainActivity {
        // setup() takes the activity through create, start, resume and visible. Keeping the
        // controller lets stopService tear it down.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        // Selecting the item switches the nav host to the music home.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeAudioFragment
        return main
    }

    /**
     * Reads the given TextView in each attached row, in layout order; rows not laid out are not
     * seen.
     */
    private fun rows(list: RecyclerView, id: Int = R.id.songTitle) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Holds until the RecyclerView exists under root and both its adapter count and attached child
     * count equal size, so rows() then sees every row. For example, a size of 3 waits until all
     * three songs are bound and laid out.
     */
    private fun list(root: View, id: Int, size: Int) =
        TestMedia.waitFor { root.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == size && it.childCount == size } }

    /**
     * The navigation host's view, under which each music screen's lists are looked up.
     */
    private fun screen(main: MainActivity): View = main.findViewById(R.id.nav_host)

    /** Taps the music home's tab and waits for its page to list [size] rows. */
    private fun tab(main: MainActivity, position: Int, listId: Int, size: Int): RecyclerView {
        // Waits for the HomeAudioFragment inside the nav host and for its TabLayout to have a tab
        // at position.
        val home = TestMedia.waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<HomeAudioFragment>().firstOrNull()?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > position } }
        TestMedia.idle()
        // Clicking the tab's own view selects it as a touch does, then the page's list is awaited.
        home.getTabAt(position)!!.view.performClick()
        return list(screen(main), listId, size)
    }

    /** An MP3 file whose ID3 tag names its title, artist and album, with one silent frame. */
    private fun mp3(dir: File, name: String, title: String, artist: String, album: String): File {
        // Each frame is a 4-byte id, a 4-byte size of the text length plus one, two zero bytes,
        // one zero byte and the text, so 11 + text length bytes. For example, "Hill" gives 15
        // bytes with a size field of 5.
        fun frame(id: String, text: String) = ByteBuffer.allocate(11 + text.length).put(id.toByteArray())
            .putInt(1 + text.length).putShort(0).put(0).put(text.toByteArray()).array()
        val frames = frame("TIT2", title) + frame("TPE1", artist) + frame("TALB", album)
        // The tag size goes into the last two header bytes in 7-bit groups. Hill, Ana and Peaks
        // take 15 + 14 + 16 = 45 bytes, written as 0 and 45.
        val header = byteArrayOf(0x49, 0x44, 0x33, 3, 0, 0, 0, 0, (frames.size shr 7).toByte(), (frames.size and 0x7f).toByte())
        // After the tag come four fixed bytes and 413 zero bytes; the file is returned so a caller
        // can set its time.
        return File(dir, name).apply { writeBytes(header + frames + byteArrayOf(-1, -5, -112, 100) + ByteArray(413)) }
    }

    /**
     * The mini player's container; it is GONE while the full player is open and after close.
     */
    private fun popup(main: MainActivity): View = main.findViewById(R.id.bottomPopupContainer)

    /** Taps the song row and waits until the mini player shows it and the service plays the list. */
    private fun play(main: MainActivity, list: RecyclerView, row: Int, size: Int): Player {
        // The row's layout view takes the tap that picks the song.
        list.getChildAt(row).findViewById<View>(R.id.layout).performClick()
        // Waits first for the mini player to show a non-empty title.
        TestMedia.waitFor { popup(main).findViewById<TextView>(R.id.songTitle)?.text?.takeIf { it.isNotEmpty() } }
        // Then it waits for the service's player to hold the whole list of size items in
        // STATE_READY, so callers can read its index and playing state at once.
        return TestMedia.waitFor {
            AudioPlayerService.mediaSession?.player?.takeIf { it.mediaItemCount == size && it.playbackState == Player.STATE_READY }
        }
    }

    /** The full player, opened from the mini player, once its controller drives the service's player. */
    private fun fullPlayer(main: MainActivity): AudioPlayerFragment {
        // The mini player's button opens the full player.
        popup(main).findViewById<View>(R.id.buttonAudioFragment).performClick()
        // Returns only once the fragment's controller is connected, since its controls act through
        // that controller.
        return TestMedia.waitFor {
            main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
                .filterIsInstance<AudioPlayerFragment>().firstOrNull()?.takeIf { it.controller?.isConnected == true }
        }
    }

    /** Opens the player's menu sheet and picks the item. */
    private fun menu(full: AudioPlayerFragment, item: Int) {
        full.requireView().findViewById<View>(R.id.menu).performClick()
        // Waits for the newest dialog to be showing and to hold the item, then taps that item.
        TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(item) }.performClick()
        TestMedia.idle()
    }

    private fun sendServiceIntents() {
        // Feeds each start intent the app has sent to the service, in order, until none is left.
        // The return inside the elvis ends the loop, because Robolectric records startService
        // calls instead of delivering them.
        while (true) service.withIntent(shadowOf(app).nextStartedService ?: return).startCommand(0, 1)
    }

    @Test
    fun musicHomeAsksForAudioAndSendsARefusalToTheAppSettings() {
        // Both permissions are denied before the activity starts, so the music page has to ask for
        // them.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val main = musicHome()
        val home = TestMedia.waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<HomeAudioFragment>().firstOrNull()?.view }
        val tabs = TestMedia.waitFor { home.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount >= 3 } }
        assertEquals(listOf("Songs", "Albums", "Artists"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val songs = TestMedia.waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<HomeAudioFragment>().firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<SongsFragment>()?.firstOrNull() }
        // The shadow records the last permission request made from the activity, including its
        // code and the permissions in request order.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO), asked.requestedPermissions.toList())
        // Answers with both denied (-1 is PackageManager.PERMISSION_DENIED). The mask keeps the
        // low 16 bits, because a fragment's request reaches the activity with extra bits above
        // them.
        songs.onRequestPermissionsResult(asked.requestCode and 0xffff, asked.requestedPermissions, intArrayOf(-1, -1))
        TestMedia.idle()
        val allow = songs.requireView().findViewById<View>(R.id.allow)
        // After the refusal, the page shows its permission view instead of the list.
        assertEquals(View.VISIBLE, songs.requireView().findViewById<View>(R.id.permission).visibility)

        allow.performClick()
        TestMedia.idle()
        // Allow opens the easypermissions settings dialog, which starts its holder activity.
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // the user allows the songs in the settings and comes back
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Delivers the settings screen's result by hand; with the permission now granted, the
        // three songs load.
        songs.onActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_OK, null)
        assertEquals(listOf("dawn", "noon", "wave"), rows(list(songs.requireView(), R.id.songsRecyclerView, 3)))
        assertEquals(View.GONE, songs.requireView().findViewById<View>(R.id.permission).visibility)
    }

    @Test
    fun songTapPlaysTheListInTheMiniPlayer() {
        val main = musicHome()
        val list = list(screen(main), R.id.songsRecyclerView, 3)
        assertEquals(listOf("dawn", "noon", "wave"), rows(list))
        // Row 1 plays with the whole list of 3 queued, so the player's index is 1, not 0.
        val player = play(main, list, 1, 3)
        assertEquals("noon", popup(main).findViewById<TextView>(R.id.songTitle).text.toString())
        // The WAV files carry no artist, so the mini player shows "<unknown>".
        assertEquals("<unknown>", popup(main).findViewById<TextView>(R.id.songArtist).text.toString())
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(player.isPlaying)

        // another song's popup takes the last one's place, also on the back stack, where one popup stands
        list.getChildAt(2).findViewById<View>(R.id.layout).performClick()
        TestMedia.waitFor { popup(main).findViewById<TextView>(R.id.songTitle)?.takeIf { it.text == "wave" } }
        // One entry: the second popup replaced the first on the back stack.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun miniPlayerPausesOpensTheFullPlayerAndStopsOnClose() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 0, 3)
        val controls = popup(main).findViewById<PlayerControlView>(R.id.player_view)
        // The duration is not positive until the player knows it. Then it equals dawn's 60 seconds
        // as 60,000 ms.
        assertEquals(60_000L, TestMedia.waitFor { controls.player?.duration?.takeIf { it > 0 } })
        popup(main).findViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        // The play/pause button lowers playWhenReady; waiting for it shows the tap reached the
        // service's player.
        TestMedia.waitFor { player.takeIf { !it.playWhenReady } }

        val full = fullPlayer(main)
        assertEquals("dawn", full.requireView().findViewById<TextView>(R.id.songTitle).text.toString())
        // The mini player hides while the full player shows, and back brings it out again.
        assertEquals(View.GONE, popup(main).visibility)
        main.onBackPressedDispatcher.onBackPressed()
        TestMedia.waitFor { popup(main).takeIf { it.visibility == View.VISIBLE } }

        popup(main).findViewById<View>(R.id.close).performClick()
        // The close tap's request reaches the service as a start intent delivered here; afterwards
        // the session is gone and the popup hidden.
        sendServiceIntents()
        assertEquals(View.GONE, popup(main).visibility)
        assertNull(AudioPlayerService.mediaSession)
    }

    @Test
    fun listsAlbumsWithCountsAndCoversAndArtists() {
        // The tagged MP3 adds a third album, Peaks, and a second artist, Ana.
        mp3(File(folder.root, "Music"), "song.mp3", "Hill", "Ana", "Peaks").setLastModified(4_000_000)
        val main = musicHome()
        val albums = tab(main, 1, R.id.albumsRecyclerView, 3)
        assertEquals(listOf("Peaks", "Road", "Sea"), rows(albums))
        // The second text of each album row is its song count: Peaks 1, Road 2, Sea 1.
        assertEquals(listOf("1", "2", "1"), rows(albums, R.id.songArtistName))
        // none has a picture, so each row shows the placeholder
        assertNotNull(albums.getChildAt(1).findViewById<ImageView>(R.id.imageView).drawable)
        val artists = tab(main, 2, R.id.artistRecyclerView, 2)
        assertEquals(listOf("Ana", "<unknown>"), rows(artists))
        // Ana has the one MP3; "<unknown>" has all three WAV songs.
        assertEquals(listOf("1", "3"), rows(artists, R.id.songArtistName))
    }

    @Test
    fun albumAndArtistOpenTheirSongsAndPlayThemAll() {
        mp3(File(folder.root, "Music"), "song.mp3", "Hill", "Ana", "Peaks").setLastModified(4_000_000)
        val main = musicHome()
        // Row 1 of Peaks, Road, Sea opens Road.
        tab(main, 1, R.id.albumsRecyclerView, 3).getChildAt(1).findViewById<View>(R.id.layout).performClick()
        val albumSongs = list(screen(main), R.id.albumsTracksRecyclerView, 2)
        assertEquals(listOf("dawn", "noon"), rows(albumSongs))
        assertEquals("Road", screen(main).findViewById<TextView>(R.id.tvAlbumName).text.toString())
        // The header counts Road's two songs.
        assertEquals("2 Songs", screen(main).findViewById<TextView>(R.id.tvAlbumSongsDuration).text.toString())
        screen(main).findViewById<View>(R.id.playImage).performClick()
        // The play button queues the album's two songs and starts at the first, dawn.
        val player = TestMedia.waitFor { AudioPlayerService.mediaSession?.player?.takeIf { it.mediaItemCount == 2 && it.isPlaying } }
        assertEquals(0, player.currentMediaItemIndex)
        assertEquals("dawn", popup(main).findViewById<TextView>(R.id.songTitle).text.toString())

        main.onBackPressedDispatcher.onBackPressed()
        // Row 1 of the artists is "<unknown>", which holds all three WAV songs.
        tab(main, 2, R.id.artistRecyclerView, 2).getChildAt(1).findViewById<View>(R.id.layout).performClick()
        val artistSongs = list(screen(main), R.id.artistsTracksRecyclerView, 3)
        assertEquals(listOf("dawn", "noon", "wave"), rows(artistSongs))
        artistSongs.getChildAt(2).findViewById<View>(R.id.layout).performClick()
        // Picking the third song replaces the album's two-song queue with the artist's three, at
        // index 2.
        TestMedia.waitFor { player.takeIf { it.mediaItemCount == 3 && it.currentMediaItemIndex == 2 && it.isPlaying } }
        assertEquals("wave", popup(main).findViewById<TextView>(R.id.songTitle).text.toString())
    }

    @Test
    fun fullPlayerSkipsPausesSeeksShufflesAndRepeats() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 0, 3)
        val view = fullPlayer(main).requireView()
        // Clicks the view with the given id in the full player.
        fun tap(id: Int) = view.findViewById<View>(id).performClick()
        // Waits for the full player's title to read the given song.
        fun shows(title: String) = TestMedia.waitFor { view.findViewById<TextView>(R.id.songTitle).takeIf { it.text == title } }

        tap(androidx.media3.ui.R.id.exo_next)
        TestMedia.waitFor { player.takeIf { it.currentMediaItemIndex == 1 } }
        shows("noon")
        tap(androidx.media3.ui.R.id.exo_prev)
        TestMedia.waitFor { player.takeIf { it.currentMediaItemIndex == 0 } }
        shows("dawn")
        tap(androidx.media3.ui.R.id.exo_play_pause)
        TestMedia.waitFor { player.takeIf { !it.playWhenReady } }

        // a step along the time bar and a press to let go: 1/20 of the song further
        val timeBar = view.findViewById<DefaultTimeBar>(androidx.media3.ui.R.id.exo_progress)
        // The right key moves the bar's scrub position by its default step, 1/20 of the duration,
        // and Enter commits the seek.
        timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        timeBar.onKeyDown(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // 1/20 of dawn's 60,000 ms is 3,000 ms, so the position reaches at least 3,000 after the
        // seek.
        TestMedia.waitFor { player.takeIf { it.currentPosition >= 3000 } }

        // The shuffle button has to be visible for the tap to mean anything.
        assertTrue(view.findViewById<View>(androidx.media3.ui.R.id.exo_shuffle).isShown)
        tap(androidx.media3.ui.R.id.exo_shuffle)
        TestMedia.waitFor { player.takeIf { it.shuffleModeEnabled } }
        tap(androidx.media3.ui.R.id.exo_repeat_toggle)
        // From off, one tap on the repeat toggle gives REPEAT_MODE_ONE.
        TestMedia.waitFor { player.takeIf { it.repeatMode == Player.REPEAT_MODE_ONE } }
    }

    @Test
    fun speedAndSleepTimerGoToThePlayer() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 0, 3)
        val view = fullPlayer(main).requireView()
        view.findViewById<View>(R.id.exo_playback_speed).performClick()
        // The twoPintZero entry of the speed dialog sets the player's speed to 2.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.twoPintZero).performClick()
        TestMedia.waitFor { player.takeIf { it.playbackParameters.speed == 2f } }
        ShadowDialog.getLatestDialog().dismiss()

        view.findViewById<View>(R.id.sleepTimeImage).performClick()
        // The sleep icon opens the timer choices inside the full player.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.timer_view).visibility)
        view.findViewById<View>(R.id.fifteenMint).performClick()
        // The 15-minute choice goes to the service as a start intent, delivered here so its timer
        // is set.
        sendServiceIntents()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14))
        // At 14 minutes of looper time the song still plays; one more minute reaches 15 and pauses
        // it.
        assertTrue(player.playWhenReady)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(player.playWhenReady)
    }

    @Test
    fun queueSheetPlaysThePickedSong() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 0, 3)
        val view = fullPlayer(main).requireView()
        view.findViewById<View>(R.id.showListImage).performClick()
        // Waits for the queue sheet to lay out all three queued songs.
        val sheet = TestMedia.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.songsRecyclerView)?.takeIf { it.childCount == 3 } }
        assertEquals(listOf("dawn", "noon", "wave"), rows(sheet))
        assertEquals("Songs", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvFolderName).text.toString())
        // the playing song's row is tinted; reused for another song, it shows as the others do
        val playing = sheet.getChildViewHolder(sheet.getChildAt(0)) as PlayerListSongAdapter.PlayerListSongViewHolder
        // Row 0 is dawn, the playing song, so its title colour differs from row 1's.
        assertNotEquals(sheet.getChildAt(1).findViewById<TextView>(R.id.songTitle).currentTextColor, playing.binding.songTitle.currentTextColor)
        (sheet.adapter as PlayerListSongAdapter).onBindViewHolder(playing, 1)
        assertEquals(sheet.getChildAt(1).findViewById<TextView>(R.id.songTitle).currentTextColor, playing.binding.songTitle.currentTextColor)
        sheet.getChildAt(2).findViewById<View>(R.id.songData).performClick()
        TestMedia.waitFor { player.takeIf { it.currentMediaItemIndex == 2 && it.isPlaying } }
        TestMedia.waitFor { view.findViewById<TextView>(R.id.songTitle).takeIf { it.text == "wave" } }
        // Picking wave plays it at index 2 and closes the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun notificationReopensTheAudioPlayerOrTheVideoPlayer() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 1, 3)
        // The session's PendingIntent for a notification tap; the shadow exposes the intent it
        // wraps.
        val tap = shadowOf(AudioPlayerService.mediaSession!!.sessionActivity!!).savedIntent
        // Delivered to MainActivity as a new intent, which opens the full player on noon.
        activity!!.newIntent(tap)
        val full = TestMedia.waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<AudioPlayerFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.songTitle)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("noon", full.text.toString())
        assertEquals(1, player.currentMediaItemIndex)

        // With the service marked as video, the same intent starts PlayerVideoActivity instead.
        AudioPlayerService.setVideo(true)
        activity!!.newIntent(shadowOf(AudioPlayerService.mediaSession!!.sessionActivity!!).savedIntent)
        val video = TestMedia.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(PlayerVideoActivity::class.java.name, video.component?.className)
        // The id extra is "1" while item 1, noon, plays.
        assertEquals("1", video.getStringExtra("id"))
        // The global video list then holds the three songs in list order.
        assertEquals(listOf("dawn", "noon", "wave"), videolistglobal.map { it.title })
    }

    @Test
    fun favouriteTogglesTheSongInTheDatabase() {
        val main = musicHome()
        play(main, list(screen(main), R.id.songsRecyclerView, 3), 1, 3)
        val full = fullPlayer(main)
        val dao = full.viewModel.repository.localRepo.audioDao()
        // Titles in the playlist named Favorites, or an empty list while no such playlist exists.
        fun favourites() = runBlocking { dao.getPlaylistByName("Favorites")?.let { dao.getAudiosByPlaylistId(it.id.toLong()) }.orEmpty().map { it.title } }
        full.requireView().findViewById<View>(R.id.fvtImage).performClick()
        // A first tap adds noon; a second tap removes it again.
        TestMedia.waitFor { favourites().takeIf { it == listOf("noon") } }
        full.requireView().findViewById<View>(R.id.fvtImage).performClick()
        TestMedia.waitFor { favourites().takeIf { it.isEmpty() } }
    }

    @Test
    fun playerMenuGoesToTheSongsAlbumAndArtist() {
        val main = musicHome()
        val player = play(main, list(screen(main), R.id.songsRecyclerView, 3), 1, 3)
        menu(fullPlayer(main), R.id.album)
        // Album in the menu opens noon's album, Road, with its two songs.
        val album = list(screen(main), R.id.albumsTracksRecyclerView, 2)
        assertEquals(listOf("dawn", "noon"), rows(album))
        album.getChildAt(0).findViewById<View>(R.id.layout).performClick()
        val full = TestMedia.waitFor { main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<AudioPlayerFragment>().firstOrNull()?.takeIf { it.controller?.isConnected == true } }
        // Tapping dawn there replaces the three-song queue with the album's two, at index 0.
        TestMedia.waitFor { player.takeIf { it.mediaItemCount == 2 && it.currentMediaItemIndex == 0 } }
        TestMedia.waitFor { full.view?.findViewById<TextView>(R.id.songTitle)?.takeIf { it.text == "dawn" } }

        menu(full, R.id.artist)
        // Artist opens "<unknown>" with all three songs; tapping wave queues them and plays index
        // 2.
        val artist = list(screen(main), R.id.artistsTracksRecyclerView, 3)
        assertEquals(listOf("dawn", "noon", "wave"), rows(artist))
        artist.getChildAt(2).findViewById<View>(R.id.layout).performClick()
        TestMedia.waitFor { player.takeIf { it.mediaItemCount == 3 && it.currentMediaItemIndex == 2 } }
    }

    @Test
    fun playerMenuSetsTheRingtoneSharesAndShowsTheFileInfo() {
        val main = musicHome()
        play(main, list(screen(main), R.id.songsRecyclerView, 3), 1, 3)
        val full = fullPlayer(main)
        menu(full, R.id.showDetails)
        // Waits for the details dialog to fill in the file size, then reads the other fields.
        val info = TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.Size_detail)?.text?.isNotEmpty() == true } }
        fun detail(id: Int) = info.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("noon", "Road", "<unknown>", File(folder.root, "Music/Road/noon.wav").path),
            listOf(detail(R.id.title_detail), detail(R.id.Albub_detail), detail(R.id.Artist_detail), detail(R.id.Path_detail)))
        // OK closes the details so the next menu pick finds the sheet.
        info.findViewById<View>(R.id.okbtn).performClick()

        menu(full, R.id.share)
        val share = shadowOf(main).nextStartedActivity
        // Share starts a chooser that wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The stream's last path segment is the playing file's name.
        assertEquals("noon.wav", sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)

        // first the app asks to write the settings, then it sets the ringtone
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        menu(full, R.id.setAsRingtone)
        // With the write-settings op refused, the ringtone pick starts the system screen for
        // granting it.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Once the op is allowed, the same pick sets the default ringtone.
        menu(full, R.id.setAsRingtone)
        val ringtone = TestMedia.waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) }
        // The ringtone URI resolves to a MediaStore row whose display name is noon.wav.
        assertEquals("noon.wav", app.contentResolver.query(ringtone, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun equalizerWorksOnThePlayersSessionAndKeepsItsSettings() {
        val main = musicHome()
        play(main, list(screen(main), R.id.songsRecyclerView, 3), 0, 3)
        val player = fullPlayer(main).requireView()
        // Waits for the fragment tagged audioEqualizer until its first band label ends in "Hz",
        // meaning the bands are filled in.
        fun equalizer() = TestMedia.waitFor { main.supportFragmentManager.findFragmentByTag("audioEqualizer")?.view
            ?.takeIf { it.findViewById<TextView>(R.id.textView1).text.endsWith("Hz") } }
        player.findViewById<View>(R.id.equalizerImage).performClick()
        val switch = equalizer().findViewById<SwitchCompat>(R.id.equalizer_switch)
        // The equalizer is attached to the player's own audio session, which is non-zero.
        assertTrue(AudioPlayerService.sessionId != 0 && Equalizer.sessionId == AudioPlayerService.sessionId)
        assertTrue(switch.isChecked && Equalizer.equalizer!!.enabled)
        switch.performClick()
        // Turning the switch off disables the equalizer effect at once.
        assertFalse(Equalizer.equalizer!!.enabled)
        equalizer().findViewById<View>(R.id.equalizer_back_btn).performClick()
        // Back removes the equalizer fragment and leaves the full player attached.
        TestMedia.waitFor { main.supportFragmentManager.takeIf { it.findFragmentByTag("audioEqualizer")?.isAdded != true } }
        assertTrue(player.isAttachedToWindow)

        // kept: the model saved, and the switch as it was left when the equalizer opens again
        Equalizer.equalizerModel = null
        // The saved model lies as JSON in the "equalizer" preferences under "model".
        assertTrue(app.getSharedPreferences("equalizer", Context.MODE_PRIVATE).getString("model", null)!!.contains("\"isEqualizerEnabled\":false"))
        player.findViewById<View>(R.id.equalizerImage).performClick()
        assertFalse(equalizer().findViewById<SwitchCompat>(R.id.equalizer_switch).isChecked)
    }

    @Test
    fun songOptionsShareDeleteAndAddToAPlaylist() {
        val main = musicHome()
        val list = list(screen(main), R.id.songsRecyclerView, 3)
        // Opens the row's options, waits for the four-entry sheet, then taps the entry at option.
        fun option(row: Int, option: Int) {
            list.getChildAt(row).findViewById<View>(R.id.songOptions).performClick()
            TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.rvVideoOption)?.takeIf { it.childCount == 4 } }
                .getChildAt(option).performClick()
            TestMedia.idle()
        }
        option(0, 0)
        // Share on row 0 sends dawn's file through a chooser.
        val sent = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("dawn.wav", sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)

        option(2, 2)
        // Add-to-playlist on row 2 opens the playlist dialog with its create-new entry.
        TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.clCreateNew) }

        ShadowDialog.getLatestDialog().dismiss()
        option(1, 1)
        // Delete on row 1 removes noon from the list and from the disk.
        TestMedia.waitFor { list.takeIf { it.adapter?.itemCount == 2 && it.childCount == 2 } }
        assertEquals(listOf("dawn", "wave"), rows(list))
        assertFalse(File(folder.root, "Music/Road/noon.wav").exists())
    }
}
