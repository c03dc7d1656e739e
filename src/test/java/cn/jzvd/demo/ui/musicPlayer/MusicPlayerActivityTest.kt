package cn.jzvd.demo.ui.musicPlayer

import android.app.Application
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import cn.jzvd.demo.ui.PlaybackServiceBinding
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's row of buttons, left to right: shuffle, previous, play/pause, next, repeat. */
fun ComposeTestRule.playerControls(): List<SemanticsNodeInteraction> {
    val nodes = onAllNodes(hasClickAction())
    val bounds = nodes.fetchSemanticsNodes().map { it.boundsInRoot }
    val bottom = bounds.maxOf { it.center.y }
    return bounds.indices.filter { kotlin.math.abs(bounds[it].center.y - bottom) < 8 }.sortedBy { bounds[it].left }.map { nodes[it] }
}

fun ComposeTestRule.waitForText(text: String) =
    TestMedia.waitFor { onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

/** Now playing, started with songs as the music screens start it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class MusicPlayerActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun playsTheSongsItIsStartedWithAndItsButtonsDriveThePlayer() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 30, 8000)
        TestMedia.wav(music, "noon.wav", 30, 8000)
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        val songs = MediaFiles.getAudioFiles(app).sortedBy { it.title }
        ActivityScenario.launch<MusicPlayerActivity>(MusicPlayerActivity.createIntent(app, songs, 0))
        compose.waitForText("dawn.wav")
        val controller = PlaybackServiceBinding.controller(app)
        TestMedia.waitFor { controller.takeIf { it.isPlaying && it.currentMediaItemIndex == 0 && it.mediaItemCount == 2 } }
        compose.playerControls()[3].performClick()
        compose.waitForText("noon.wav")
        TestMedia.waitFor { controller.takeIf { it.isPlaying && it.currentMediaItemIndex == 1 } }
        compose.playerControls()[2].performClick()
        TestMedia.waitFor { controller.takeIf { !it.playWhenReady } }
        controller.release()
        service.destroy()
    }
}
