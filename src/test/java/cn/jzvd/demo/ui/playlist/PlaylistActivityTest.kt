package cn.jzvd.demo.ui.playlist

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.media2.PlaylistRepository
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

/** One playlist's songs, played from a tapped song. */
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
        val songs = MediaFiles.getAudioFiles(app).sortedByDescending { it.title }
        PlaylistRepository.createPlaylist(app, "Road", songs)
        val playlist = PlaylistRepository.getAllPlaylists(app).single()
        ActivityScenario.launch<PlaylistActivity>(PlaylistActivity.createIntent(app, playlist.id))
        compose.waitForText("Road")
        compose.onNodeWithText("dawn.wav").performClick()
        val intent = TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
        assertEquals(songs.map { it.id }, intent.getLongArrayExtra("EXTRA_SONG_IDS")!!.toList())
        assertEquals(1, intent.getIntExtra("EXTRA_POSITION", -1))
        assertEquals(playlist.id, intent.getLongExtra("EXTRA_FOLDER_ID", 0))
    }
}
