/*
 * Exercises one playlist's screen through PlaylistRepository and the files in the music folder.
 * Each test makes a playlist named Road from WAV files, opens the screen by playlist id, and
 * checks both the screen and what the repository and folder hold afterwards. Playing passes the
 * playlist's stored order to the player, and removing a song keeps its file on disk. The song
 * picker adds songs, and the header menu renames and deletes the playlist together with its .m3u
 * file. Waits go through shows, which keeps the Compose clock running.
 */
package cn.jzvd.demo.ui.playlist

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.media2.PlaylistRepository
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.musicPlayer.waitFor
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One playlist: its songs played from a tapped song, songs added and removed, the playlist renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class PlaylistActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun showsThePlaylistAndPlaysItFromATappedSong() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 2, 8000)
        TestMedia.wav(music, "noon.wav", 2, 8000)
        TestMedia.serve(app, folder.root)
        // Sorting by descending title stores noon.wav first and dawn.wav second.
        val songs = MediaFiles.getAudioFiles(app).sortedByDescending { it.title }
        PlaylistRepository.createPlaylist(app, "Road", songs)
        val playlist = PlaylistRepository.getAllPlaylists(app).single()
        ActivityScenario.launch<PlaylistActivity>(PlaylistActivity.createIntent(app, playlist.id))
        compose.waitForText("Road")
        compose.onNodeWithText("dawn.wav").performClick()
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
        assertEquals(songs.map { it.id }, intent.getLongArrayExtra("EXTRA_SONG_IDS")!!.toList())
        // dawn.wav is at position 1 because the playlist's stored order is kept, not re-sorted by
        // title.
        assertEquals(1, intent.getIntExtra("EXTRA_POSITION", -1))
        // The folder-id extra carries the playlist's id.
        assertEquals(playlist.id, intent.getLongExtra("EXTRA_FOLDER_ID", 0))
    }

    @Test
    fun removingTheLastSongShowsTheEmptyStateAndThePickerAddsSongs() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 2, 8000)
        TestMedia.wav(music, "noon.wav", 2, 8000)
        TestMedia.serve(app, folder.root)
        // Only dawn.wav goes in, so noon.wav is left outside for the picker.
        PlaylistRepository.createPlaylist(app, "Road", MediaFiles.getAudioFiles(app).filter { it.title == "dawn.wav" })
        ActivityScenario.launch<PlaylistActivity>(PlaylistActivity.createIntent(app, PlaylistRepository.getAllPlaylists(app).single().id))
        shows("dawn.wav")
        // The row's one clickable child opens the row menu; filterToOne fails unless exactly one
        // child is clickable.
        compose.onNodeWithText("dawn.wav").onChildren().filterToOne(hasClickAction()).performClick()
        shows("Remove from playlist")
        compose.onNodeWithText("Remove from playlist").performClick()
        shows("This playlist is empty")
        assertEquals(emptyList<String>(), PlaylistRepository.getAllPlaylists(app).single().songs.map { it.title })
        // The audio file must still exist: removing a song only drops the playlist entry.
        assertTrue(File(music, "dawn.wav").exists())

        compose.onNodeWithText("Add songs").performClick()
        shows("noon.wav")
        compose.onNodeWithText("noon.wav").performClick()
        // The label counts the selection, which is one song here.
        compose.onNodeWithText("Add 1 songs").performClick()
        // Both conditions are needed: the empty text must be gone and noon.wav must be shown.
        compose.waitFor { !seen("This playlist is empty") && seen("noon.wav") }
        assertEquals(listOf("noon.wav"), PlaylistRepository.getAllPlaylists(app).single().songs.map { it.title })
    }

    @Test
    fun thePlaylistMenuRenamesAndDeletesThePlaylist() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 2, 8000)
        TestMedia.serve(app, folder.root)
        PlaylistRepository.createPlaylist(app, "Road", MediaFiles.getAudioFiles(app))
        val scenario = ActivityScenario.launch<PlaylistActivity>(PlaylistActivity.createIntent(app, PlaylistRepository.getAllPlaylists(app).single().id))
        lateinit var activity: PlaylistActivity
        scenario.onActivity { activity = it }
        shows("Road")
        /** The dots at the end of the header's row, where the playlist's name stands. */
        fun openMenu(name: String) {
            // The menu button is taken to be the rightmost clickable node whose vertical span
            // contains the centre of the name's text.
            val y = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.center.y
            val buttons = compose.onAllNodes(hasClickAction())
            buttons[buttons.fetchSemanticsNodes().withIndex().filter { y in it.value.boundsInRoot.top..it.value.boundsInRoot.bottom }
                .maxBy { it.value.boundsInRoot.left }.index].performClick()
        }
        openMenu("Road")
        shows("Rename")
        compose.onNodeWithText("Rename").performClick()
        shows("Rename playlist")
        // Text replacement clears the current name before writing the new one.
        compose.onNode(hasSetTextAction()).performTextReplacement("Trip")
        compose.onNodeWithText("Confirm").performClick()
        // The dialog's text field has to be gone, and the new name shown, before the stored name
        // is read.
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && seen("Trip") }
        assertEquals("Trip", PlaylistRepository.getAllPlaylists(app).single().name)
        // Renaming moves the playlist's file: Trip.m3u must exist and Road.m3u must not.
        assertTrue(File(music, "Trip.m3u").exists())
        assertFalse(File(music, "Road.m3u").exists())

        openMenu("Trip")
        shows("Delete")
        compose.onNodeWithText("Delete").performClick()
        // Delete issues an intent-sender request, which Robolectric records. The test then
        // dispatches RESULT_OK for that request code through the activity's result registry.
        compose.waitFor { shadowOf(activity).lastIntentSenderRequest != null }
        val request = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        // The screen finishes itself once the playlist is deleted.
        TestMedia.waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(emptyList<Any>(), PlaylistRepository.getAllPlaylists(app))
        assertFalse(File(music, "Trip.m3u").exists())
    }

    /**
     * True when at least one node carries the text. Off-screen nodes that are still composed count
     * too.
     */
    private fun seen(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits with the screen's clock running too: a sheet acts once it has slid away. */
    private fun shows(text: String) = compose.waitFor { seen(text) }
}
