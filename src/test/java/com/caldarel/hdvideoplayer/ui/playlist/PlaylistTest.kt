/*
 * Drives MainActivity under Robolectric as a user would, through the playlists section, the music
 * home and its search, and checks both the screens and the database. Each test starts with two mp4
 * files and two wav files under external storage, an AudioPlayerService whose binder the app
 * receives when it binds, and a fully set-up activity. Helpers find the shown destination through
 * the nav host's primary navigation fragment, read RecyclerView rows as joined texts and poll with
 * TestMedia.waitFor until a screen settles. Seeding helpers write playlists straight into a
 * separate database handle built from the media library, and db reads the results back the same
 * way. played and lastPlayed hold state between calls, so each tap's song hand-off is seen only
 * once.
 */
package com.caldarel.hdvideoplayer.ui.playlist

import android.app.Application
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionFragment
import com.caldarel.hdvideoplayer.ui.playlist.video_selection.VideoSelectionFragment
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.CreateNewPlaylistAudioBottomsheet
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection.MultiSelectAudioFragment
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist.SinglePlayListAudioFragment
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.songs.SongsFragment
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteFragment
import com.caldarel.hdvideoplayer.ui.searchaudio.SearchAudioFragment
import org.robolectric.shadows.ShadowPopupMenu
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import androidx.media3.session.MediaSessionService
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.caldarel.hdvideoplayer.constent.videolistglobal
import com.caldarel.hdvideoplayer.ui.allvideo.VideoInfoBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.SinglePlayListFragment
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.bottomsheet.VideoOptionPlaylistBottomSheetFragment
import org.junit.Assert.assertTrue

/** The playlists section from the bottom bar: video and audio playlists, made, filled, played and emptied as a user does. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    /**
     * Context for the database handles, the shadowed service binding and the queue of started
     * activities.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var main: MainActivity
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var service: ServiceController<AudioPlayerService>

    @Before
    fun start() {
        // under external storage, as on a device, so that shared files have a provider uri
        val movies = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        // Names sort as beach before city, and anthem before ballad, which is the row order the
        // tests expect.
        TestMedia.mp4(movies, "beach.mp4", 65_000)
        TestMedia.mp4(movies, "city.mp4", 5_000)
        val rock = File(Environment.getExternalStorageDirectory(), "Music/Rock").apply { mkdirs() }
        TestMedia.wav(rock, "anthem.wav", 1)
        TestMedia.wav(rock, "ballad.wav", 1)
        // Cleared before the activity starts, so played cannot take a value left from an earlier
        // run for a new tap.
        GlobalValues.audioClicked.value = null
        // the system binds the player's service when the mini player's controller asks for it
        service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // The binder comes from onBind with MediaSessionService.SERVICE_INTERFACE, the action a
        // media3 controller binds with, so a bind to this component gets the live service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlayerService::class.java), service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
        TestMedia.serve(app, Environment.getExternalStorageDirectory())
        // Set before setup(), so the activity already reads it during creation.
        AppPreference.setFirstLaunch(app, false)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
    }

    @After
    fun stop() {
        activity.pause().stop().destroy()
        service.destroy()
        // the process ends with the test: no song is left picked for the next one
        GlobalValues.audioClicked.value = null
    }

    /**
     * The primary navigation fragment of the nav host is the destination now shown, or null while
     * navigation is in progress.
     */
    private fun current(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Pages of the playlists section live in its own child manager; a fragment counts only once
     * its view exists, so a page that is made but not yet laid out is skipped.
     */
    private fun <F : Fragment> tab(type: Class<F>): F = TestMedia.waitFor {
        (current() as? PlayListFragment)?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull { it.view != null }
    }

    private fun openPlaylists(): PlayListFragment {
        // Setting the selected item goes through the bottom bar's listener, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.playListFragment
        return TestMedia.waitFor { current() as? PlayListFragment }
    }

    /** The texts of each shown row of [list], by the ids given. */
    private fun rows(list: RecyclerView, vararg ids: Int): List<String> = (0 until list.childCount).map { i ->
        ids.joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it).text.toString() }
    }

    private fun waitRows(list: () -> RecyclerView, expected: List<String>, vararg ids: Int) {
        // takeIf gives null until the rows match, so waitFor only hands back a matching result.
        TestMedia.waitFor { rows(list(), *ids).takeIf { it == expected } }
    }

    private fun typeName(name: String) {
        // The newest dialog must also be showing, so a dismissed earlier one is not filled.
        val dialog = TestMedia.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.playlist_name).setText(name)
        dialog.findViewById<View>(R.id.btn_oks).performClick()
    }

    private fun <T> db(query: suspend (com.caldarel.hdvideoplayer.data.local.AppDatabase) -> T): T {
        val db = DatabaseModule().provideAppDatabase(app)
        // Each call opens and closes its own handle on the app's database, and closes it even when
        // the query throws.
        return try { runBlocking(Dispatchers.IO) { query(db) } } finally { db.close() }
    }

    @Test
    fun playlistsSectionListsTheDefaultFavoritesInBothTabs() {
        val section = openPlaylists()
        val videos = tab(VideoSelectionFragment::class.java)
        waitRows({ videos.binding.playlistRv }, listOf("Favorites 0 video"), R.id.tv_name, R.id.tv_videos)

        // Page 1 of the section's pager is the audio playlists tab.
        section.binding!!.viewPagerPlaylist.currentItem = 1
        val audio = tab(AudioSelectionFragment::class.java)
        waitRows({ audio.binding.playlistRv }, listOf("Favorites 0 Song"), R.id.tv_name, R.id.tv_videos)
    }

    @Test
    fun videoPlaylistIsNamedThenFilledBySelectingAll() {
        openPlaylists()
        val videos = tab(VideoSelectionFragment::class.java)
        waitRows({ videos.binding.playlistRv }, listOf("Favorites 0 video"), R.id.tv_name, R.id.tv_videos)
        // an empty name makes no playlist
        videos.binding.addPlaylist.performClick()
        // With an empty name, no playlist is added and no picker opens; the count read after idle
        // still finds only Favorites.
        typeName("")
        TestMedia.idle()
        assertEquals(1, db { it.playlistDao().getPlaylistsWithVideosCount().size })

        videos.binding.addPlaylist.performClick()
        typeName("Trips")
        val picker = TestMedia.waitFor { current() as? com.caldarel.hdvideoplayer.ui.playlist.multiselect.MultiSelectVideoFragment }
        // The picker lists both library videos before select-all is tapped, so none is missed.
        TestMedia.waitFor { picker.binding.videoRv.adapter?.itemCount?.takeIf { it == 2 } }
        picker.binding.selectAllCheck.performClick()
        // Lets the select-all result settle before done is tapped.
        TestMedia.idle()
        picker.binding.icSelectionDone.performClick()

        val back = tab(VideoSelectionFragment::class.java)
        // The count text follows the number: "0 video" for none, "2 videos" for two.
        waitRows({ back.binding.playlistRv }, listOf("Favorites 0 video", "Trips 2 videos"), R.id.tv_name, R.id.tv_videos)
        // Row 1 now holds videos, and its thumbnail is shown.
        assertEquals(View.VISIBLE, back.binding.playlistRv.getChildAt(1).findViewById<View>(R.id.thumbnail).visibility)
        assertEquals(setOf("beach", "city"), db { d -> d.playlistDao().getPlaylistsWithVideosCount().single { it.playlist.name == "Trips" }.videos.map { it.title }.toSet() })
    }

    /** Taps [title] in the popup menu that shows (AppCompat's PopupMenu shows a list in a window of its own). */
    private fun tapShownMenu(title: String) {
        // Collects every ListView in a view tree, depth first.
        fun lists(v: View): List<android.widget.ListView> = when (v) {
            is android.widget.ListView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Every view root the app has open is read from WindowManagerGlobal's private mViews list
        // by reflection, since the popup's list sits in a window of its own.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The last ListView with items is taken as the newest popup.
        val list = TestMedia.waitFor { windows.toList().filterIsInstance<View>().flatMap { lists(it) }.lastOrNull { it.childCount > 0 } }
        // The index comes from the adapter by title, and the same index picks the child view
        // clicked, as an item tap does.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).title == title }
        list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
    }

    /** "Favorites" and "Trips" holding both videos of the media library, as made in the section. */
    private fun seedTrips(): Long {
        // Rows come from the media library sorted by title, so Trips holds beach then city, each
        // with its content uri, which the share option sends.
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val media = app.contentResolver.query(uri, arrayOf("_id", "title"), null, null, "title")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
        }
        return db { d ->
            d.playlistDao().insert(PlaylistModel(name = "Favorites"))
            // Favorites is inserted first; the value returned is the id Trips got.
            d.playlistDao().insert(PlaylistModel(name = "Trips")).also { id ->
                d.playlistDao().insertVideoToPlayListAll(media.map { (m, title) ->
                    VideoEntityPlayList(id = m, contentUri = ContentUris.withAppendedId(uri, m).toString(), title = title, playlist_id = id)
                })
            }
        }
    }

    private fun openTrips(): SinglePlayListFragment {
        openPlaylists()
        val videos = tab(VideoSelectionFragment::class.java)
        // Only names are compared, since the row order here is what the click below relies on:
        // child 1 is Trips.
        waitRows({ videos.binding.playlistRv }, listOf("Favorites", "Trips"), R.id.tv_name)
        videos.binding.playlistRv.getChildAt(1).performClick()
        val single = TestMedia.waitFor { current() as? SinglePlayListFragment }
        waitRows({ single.binding.videoRv }, listOf("beach", "city"), R.id.name)
        return single
    }

    private fun startedPlayer(): Intent =
        TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayerVideoActivity::class.java.name } }

    @Test
    fun videoPlaylistPlaysAllShuffledOrFromARow() {
        seedTrips()
        val single = openTrips()
        assertEquals("Trips", single.binding.playlistname.text.toString())
        assertEquals("2 Videos", single.binding.videocount.text.toString())

        single.binding.tvPlayAll.performClick()
        // Play all starts at position 0 and keeps the playlist's order in videolistglobal.
        assertEquals("0", startedPlayer().getStringExtra("id"))
        assertEquals(listOf("beach", "city"), videolistglobal.map { it.title })

        single.binding.icShuffle.performClick()
        assertEquals("Trips", startedPlayer().getStringExtra("fragmentName"))
        // Shuffle keeps the same videos; only the set is checked, since the order is random.
        assertEquals(setOf("beach", "city"), videolistglobal.map { it.title }.toSet())

        single.binding.videoRv.getChildAt(1).performClick()
        // A row tap starts at that row's index, and the list stays unshuffled.
        assertEquals("1", startedPlayer().getStringExtra("id"))
        assertEquals(listOf("beach", "city"), videolistglobal.map { it.title })
    }

    private fun option(single: SinglePlayListFragment, row: Int, option: Int) {
        fun sheets() = single.parentFragmentManager.fragments.filterIsInstance<VideoOptionPlaylistBottomSheetFragment>()
        // Sheets already present are kept, so that the sheet this tap opens is found.
        val before = sheets()
        single.binding.videoRv.getChildAt(row).findViewById<View>(R.id.video_menu).performClick()
        // A sheet counts only once its dialog list has laid out all three options.
        val sheet = TestMedia.waitFor {
            (sheets() - before).lastOrNull()
                ?.dialog?.findViewById<RecyclerView>(R.id.rvVideoOption)?.takeIf { it.childCount == 3 }
        }
        sheet.getChildAt(option).performClick()
    }

    @Test
    fun videoPlaylistRowIsSharedShownAndRemoved() {
        val trips = seedTrips()
        val single = openTrips()

        // Option 1 shares: the chooser wraps a send intent whose stream is the row's file under
        // its mp4 type.
        option(single, 0, 1)
        val chooser = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", send.type)
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString().endsWith("beach.mp4"))

        // Option 2 shows the info sheet for the row tapped, here city.
        option(single, 1, 2)
        val info = TestMedia.waitFor { single.parentFragmentManager.fragments.filterIsInstance<VideoInfoBottomSheetFragment>().firstOrNull()?.view }
        assertEquals("Title: city", info.findViewById<TextView>(R.id.info_title).text.toString())
        info.findViewById<View>(R.id.okbtn).performClick()

        // Option 0 removes beach from Trips; the count turns singular, "1 Video", and the database
        // keeps only city.
        option(single, 0, 0)
        waitRows({ single.binding.videoRv }, listOf("city"), R.id.name)
        assertEquals("1 Video", single.binding.videocount.text.toString())
        assertEquals(listOf("city"), db { d -> d.playlistDao().getAllVideosByPlaylistId(trips).map { it.title } })
    }

    @Test
    fun overflowMenuDeletesAllVideoPlaylistsAndFavoritesComesBack() {
        seedTrips()
        val section = openPlaylists()
        val videos = tab(VideoSelectionFragment::class.java)
        waitRows({ videos.binding.playlistRv }, listOf("Favorites 0 video", "Trips 2 videos"), R.id.tv_name, R.id.tv_videos)

        // The settings icon opens the overflow menu as a popup.
        section.binding!!.imgSetting.performClick()
        tapShownMenu("Delete all playlists")

        // After everything is deleted, Favorites is listed again with no videos.
        waitRows({ videos.binding.playlistRv }, listOf("Favorites 0 video"), R.id.tv_name, R.id.tv_videos)
        // Playlists 1 and 2 are read by id and must hold no videos.
        assertEquals(0, db { it.playlistDao().getAllVideosByPlaylistId(1).size + it.playlistDao().getAllVideosByPlaylistId(2).size })
    }

    /** Any shown fragment of [type] in the activity, other than those in [except]. */
    private fun <F : Fragment> shown(type: Class<F>, except: Collection<Fragment> = emptyList()): F {
        // Walks the whole fragment tree, nested child managers included.
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The last such fragment with a view is taken; except lets a caller skip sheets already
        // handled.
        return TestMedia.waitFor { all(main.supportFragmentManager).filterIsInstance(type).lastOrNull { it !in except && it.view != null } }
    }

    private fun audioTab(): AudioSelectionFragment {
        // Reuses the section when it is already shown rather than selecting the bottom item again.
        val section = current() as? PlayListFragment ?: openPlaylists()
        section.binding!!.viewPagerPlaylist.currentItem = 1
        return tab(AudioSelectionFragment::class.java)
    }

    private var lastPlayed: ModelPopupAudio? = null

    /** What the last tap handed to the audio player. */
    private fun played(): ModelPopupAudio = TestMedia.waitFor { GlobalValues.audioClicked.value?.takeIf { it !== lastPlayed } }.also { lastPlayed = it }

    @Test
    fun audioPlaylistIsFilledBySelectingAllThenPlayedAllShuffledOrFromARow() {
        val audio = audioTab()
        waitRows({ audio.binding.playlistRv }, listOf("Favorites 0 Song"), R.id.tv_name, R.id.tv_videos)
        audio.binding.addPlaylist.performClick()
        typeName("Mix")
        val picker = TestMedia.waitFor { current() as? MultiSelectAudioFragment }
        // Both library songs must be listed before select-all is tapped.
        TestMedia.waitFor { picker.binding.videoRv.adapter?.itemCount?.takeIf { it == 2 } }
        picker.binding.selectAllCheck.performClick()
        TestMedia.idle()
        picker.binding.icSelectionDone.performClick()

        val back = audioTab()
        waitRows({ back.binding.playlistRv }, listOf("Favorites 0 Song", "Mix 2 Songs"), R.id.tv_name, R.id.tv_videos)
        back.binding.playlistRv.getChildAt(1).performClick()
        val single = TestMedia.waitFor { current() as? SinglePlayListAudioFragment }
        waitRows({ single.binding.videoRv }, listOf("anthem", "ballad"), R.id.songTitle)
        assertEquals("2 Songs", single.binding.videocount.text.toString())

        single.binding.tvPlayAll.performClick()
        // Play all hands the player index 0 and the songs in title order.
        played().let { assertEquals(0, it.currentSongIndex); assertEquals(listOf("anthem", "ballad"), it.songsCollection.map { a -> a.title }) }
        single.binding.icShuffle.performClick()
        // Shuffle names the playlist as the folder and keeps the same songs in any order.
        played().let { assertEquals("Mix", it.folderName); assertEquals(setOf("anthem", "ballad"), it.songsCollection.map { a -> a.title }.toSet()) }
        single.binding.videoRv.getChildAt(1).performClick()
        assertEquals(1, played().currentSongIndex)
    }

    @Test
    fun songIsAddedToAnExistingOrANewPlaylistOnceEach() {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeAudioFragment
        val songs = shown(SongsFragment::class.java)
        val list = TestMedia.waitFor { songs.view?.findViewById<RecyclerView>(R.id.songsRecyclerView)?.takeIf { it.childCount == 2 } }
        val sheets = mutableListOf<Fragment>()
        // Each round opens the options of the first song (anthem) and picks option 2, which shows
        // the add-to-playlist sheet; sheets already used are skipped, so a fresh one is found.
        fun addFirstSong(): View {
            list.getChildAt(0).findViewById<View>(R.id.songOptions).performClick()
            val options = shown(VideoOptionBottomSheetFragment::class.java, sheets).also { sheets += it }
            TestMedia.waitFor { options.requireView().findViewById<RecyclerView>(R.id.rvVideoOption).getChildAt(2) }.performClick()
            val add = shown(CreateNewPlaylistAudioBottomsheet::class.java, sheets).also { sheets += it }
            return add.requireView()
        }
        // to Favorites, then again: refused
        repeat(2) { TestMedia.waitFor { addFirstSong().findViewById<RecyclerView>(R.id.rvPlaylist).getChildAt(0) }.performClick() }
        // to a new playlist
        addFirstSong().findViewById<View>(R.id.clCreateNew).performClick()
        typeName("Road")

        // Polls until both playlists exist and Road holds its song, since the new playlist is
        // filled after the name dialog closes.
        val byName = TestMedia.waitFor { db { d -> d.audioDao().getPlaylistsWithVideosCount().associate { it.playlist.name to it.audios.map { a -> a.title } }.takeIf { it.size == 2 && it["Road"]!!.isNotEmpty() } } }
        // Anthem is held once by each playlist, so the second tap on Favorites added nothing.
        assertEquals(mapOf("Favorites" to listOf("anthem"), "Road" to listOf("anthem")), byName)
    }

    /** "Mix" holding both songs of the media library, as made in the section. */
    private fun seedMix(): Long {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Audio ids are read as Int, since Audio takes an Int id, and widened to Long only to
        // build the content uri.
        val media = app.contentResolver.query(uri, arrayOf("_id", "title"), null, null, "title")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toList()
        }
        return db { d ->
            d.audioDao().insert(PlaylistAudioModel(name = "Favorites"))
            // Favorites is inserted before Mix; the id returned is Mix's.
            d.audioDao().insert(PlaylistAudioModel(name = "Mix")).also { id ->
                d.audioDao().insertAudioToPlayListAll(media.map { (m, title) ->
                    Audio(id = m, title = title, path = ContentUris.withAppendedId(uri, m.toLong()).toString(), playlist_id = id)
                })
            }
        }
    }

    @Test
    fun audioPlaylistSongIsSharedAndRemovedThenAllAudioPlaylistsAreDeleted() {
        val mix = seedMix()
        val audio = audioTab()
        waitRows({ audio.binding.playlistRv }, listOf("Favorites 0 Song", "Mix 2 Songs"), R.id.tv_name, R.id.tv_videos)
        audio.binding.playlistRv.getChildAt(1).performClick()
        val single = TestMedia.waitFor { current() as? SinglePlayListAudioFragment }
        waitRows({ single.binding.videoRv }, listOf("anthem", "ballad"), R.id.songTitle)

        val sheets = mutableListOf<Fragment>()
        fun option(row: Int, option: Int) {
            single.binding.videoRv.getChildAt(row).findViewById<View>(R.id.songOptions).performClick()
            val sheet = shown(VideoOptionPlaylistBottomSheetFragment::class.java, sheets).also { sheets += it }
            TestMedia.waitFor { sheet.requireView().findViewById<RecyclerView>(R.id.rvVideoOption).getChildAt(option) }.performClick()
        }
        // Option 1 on row 1 shares ballad's file through a chooser.
        option(1, 1)
        val chooser = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString().endsWith("ballad.wav"))
        // Option 0 on row 0 removes anthem from Mix, in the list and in the database.
        option(0, 0)
        waitRows({ single.binding.videoRv }, listOf("ballad"), R.id.songTitle)
        assertEquals(listOf("ballad"), db { d -> d.audioDao().getAudiosByPlaylistId(mix).map { it.title } })

        // Going back first lets the section show Mix's new count, "1 Song".
        single.binding.back.performClick()
        val back = audioTab()
        waitRows({ back.binding.playlistRv }, listOf("Favorites 0 Song", "Mix 1 Song"), R.id.tv_name, R.id.tv_videos)
        (current() as PlayListFragment).binding!!.imgSetting.performClick()
        tapShownMenu("Delete all playlists")
        waitRows({ back.binding.playlistRv }, listOf("Favorites 0 Song"), R.id.tv_name, R.id.tv_videos)
        // Deleting all playlists also empties Mix's songs.
        assertEquals(0, db { d -> d.audioDao().getAudiosByPlaylistId(mix).size })
    }

    /** The music home on tab [tab] (0 songs, 1 albums, 2 artists, 3 favourites). */
    private fun musicTab(tab: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeAudioFragment
        // The jump to the tab is made without smooth scrolling; idle then lets the page settle.
        TestMedia.waitFor { main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager) }.setCurrentItem(tab, false)
        TestMedia.idle()
    }

    private fun search(tab: Int): SearchAudioFragment {
        musicTab(tab)
        // The search icon opens a search over the music home's current tab.
        main.findViewById<View>(R.id.imgSearch).performClick()
        return TestMedia.waitFor { current() as? SearchAudioFragment }
    }

    private fun SearchAudioFragment.type(query: String): List<String> {
        // The query is set without submitting, so the rows come from filtering as one types.
        binding.appHeader.searchView.setQuery(query, false)
        TestMedia.idle()
        return rows(binding.searchRv, R.id.songTitle)
    }

    /** Taps [item] in the android.widget.PopupMenu that the options icon of row [row] shows. */
    private fun menu(list: RecyclerView, row: Int, item: Int) {
        list.getChildAt(row).findViewById<View>(R.id.songOptions).performClick()
        // These popups are android.widget.PopupMenu, so Robolectric's shadow gives the newest one,
        // and its listener is called with the item directly.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private fun favourites(): List<String> = db { d ->
        d.audioDao().getPlaylistByName("Favorites")?.let { f -> d.audioDao().getAudiosByPlaylistId(f.id.toLong()).map { it.title } }.orEmpty()
    }

    @Test
    fun searchFiltersSongsAlbumsAndArtistsAndShowsTheEmptyStateOnNoMatch() {
        val songs = search(0)
        TestMedia.waitFor { songs.binding.searchRv.takeIf { it.childCount == 2 } }
        // Matching ignores case: "BALL" finds ballad.
        assertEquals(listOf("ballad"), songs.type("BALL"))
        assertEquals(View.GONE, songs.binding.icNotFound.visibility)
        // No match leaves the list empty and shows the not-found image.
        assertEquals(emptyList<String>(), songs.type("zzz"))
        assertEquals(View.VISIBLE, songs.binding.icNotFound.visibility)
        // An empty query lists every song again.
        assertEquals(listOf("anthem", "ballad"), songs.type(""))
        songs.binding.appHeader.back.performClick()

        val albums = search(1)
        // On the albums tab, "ro" matches the Rock folder.
        assertEquals(listOf("Rock"), albums.type("ro"))
        assertEquals(emptyList<String>(), albums.type("jazz"))
        assertEquals(View.VISIBLE, albums.binding.icNotFound.visibility)
        albums.binding.appHeader.back.performClick()

        val artists = search(2)
        // On the artists tab, "unknown" matches one row.
        assertEquals(1, artists.type("unknown").size)
        assertEquals(emptyList<String>(), artists.type("queen"))
    }

    @Test
    fun searchedSongIsPlayedFavouritedSharedAndDeleted() {
        val found = search(0)
        TestMedia.waitFor { found.binding.searchRv.takeIf { it.childCount == 2 } }
        found.type("ball")
        val list = found.binding.searchRv
        menu(list, 0, R.id.playAudio)
        // Play from a search row hands the player only the songs found, here just ballad.
        assertEquals(listOf("ballad"), played().songsCollection.map { it.title })
        menu(list, 0, R.id.favoriteAudio)
        TestMedia.waitFor { favourites().takeIf { it == listOf("ballad") } }
        menu(list, 0, R.id.shareAudio)
        TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }

        // Delete removes the row, leaves only anthem in the full list and removes the file from
        // disk.
        menu(list, 0, R.id.deleteAudio)
        TestMedia.waitFor { rows(list, R.id.songTitle).takeIf { it.isEmpty() } }
        assertEquals(listOf("anthem"), found.type(""))
        assertTrue(!File(Environment.getExternalStorageDirectory(), "Music/Rock/ballad.wav").exists())
    }

    @Test
    fun favouritesTabListsPlaysSearchesAndRemovesSongs() {
        seedMix()
        musicTab(1)
        // both songs made favourite from the search
        search(0).let { found ->
            TestMedia.waitFor { found.binding.searchRv.takeIf { it.childCount == 2 } }
            // Rows 0 and 1 are anthem and ballad, and both go to Favorites.
            menu(found.binding.searchRv, 0, R.id.favoriteAudio)
            menu(found.binding.searchRv, 1, R.id.favoriteAudio)
            TestMedia.waitFor { favourites().takeIf { it.size == 2 } }
            found.binding.appHeader.back.performClick()
        }
        musicTab(3)
        val tab = shown(FavoriteFragment::class.java)
        val list = TestMedia.waitFor { tab.binding!!.favouriteRv.takeIf { it.childCount == 2 } }
        assertEquals(listOf("anthem", "ballad"), rows(list, R.id.songTitle))
        list.getChildAt(1).findViewById<View>(R.id.songData).performClick()
        // Playing from the favourites tab starts at the row tapped and names the folder
        // "Favourites".
        played().let { assertEquals(1, it.currentSongIndex); assertEquals("Favourites", it.folderName) }

        // Unfavouriting from this tab drops anthem from the list and from Favorites.
        menu(list, 0, R.id.unFavoriteAudio)
        TestMedia.waitFor { rows(tab.binding!!.favouriteRv, R.id.songTitle).takeIf { it == listOf("ballad") } }
        assertEquals(listOf("ballad"), favourites())
        // the song stays in the user's own playlist
        assertEquals(2, db { d -> d.audioDao().getAudiosByPlaylistId(2).size })

        val inFavourites = search(3)
        // Searching from the favourites tab looks only at favourite songs.
        assertEquals(listOf("ballad"), inFavourites.type("b"))
        menu(inFavourites.binding.searchRv, 0, R.id.unFavoriteAudio)
        TestMedia.waitFor { favourites().takeIf { it.isEmpty() } }
        // Once the last favourite is removed, the search shows the not-found image.
        assertEquals(View.VISIBLE, inFavourites.binding.icNotFound.visibility)
    }
}
