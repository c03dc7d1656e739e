/*
 * Turns two WAV files into one music folder, opens that folder's screen by its id, and taps the
 * second song. It then checks what the music player is started with: the folder's song ids in the
 * folder's order, the tapped song's index in that list, and the folder id. The expected values
 * come from FolderUtils over the same audio files the screen reads, so the test follows the
 * grouping's order rather than fixing one.
 */
package cn.jzvd.demo.ui.musicFolderDetails

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.FolderUtils
import app.media2.MediaFiles
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.caldarel.hdvideoplayer.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One music folder's songs, played from a tapped song. */
@RunWith(RobolectricTestRunner::class)
class MusicFolderDetailsActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTappedSongPlaysTheFolderFromThatSong() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 2, 8000)
        TestMedia.wav(music, "noon.wav", 2, 8000)
        TestMedia.serve(app, folder.root)
        // single() fails unless both files group into exactly one folder.
        val musicFolder = FolderUtils.groupSongsByFolder(MediaFiles.getAudioFiles(app)).single()
        ActivityScenario.launch<MusicFolderDetailsActivity>(MusicFolderDetailsActivity.createIntent(app, musicFolder.id))
        compose.waitForText("noon.wav")
        compose.onNodeWithText("noon.wav").performClick()
        // Started intents are skipped until one targets the music player.
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
        assertEquals(musicFolder.songs.map { it.id }, intent.getLongArrayExtra("EXTRA_SONG_IDS")!!.toList())
        // The -1 default makes a missing position fail, since it can never match a real index.
        assertEquals(musicFolder.songs.indexOfFirst { it.title == "noon.wav" }, intent.getIntExtra("EXTRA_POSITION", -1))
        assertEquals(musicFolder.id, intent.getLongExtra("EXTRA_FOLDER_ID", 0))
    }
}
