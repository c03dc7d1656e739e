/*
 * Drives the playback service and the PlayerBar composable under Robolectric, with a temporary
 * music folder served through TestMedia. Each test binds the service, lists MediaPlaybackService
 * as running in the shadow ActivityManager, and destroys the service at the end. The first test
 * starts playback from MusicPlayerActivity, opens the folder's details screen and taps the bar
 * there. The second removes the bar while its controller is still connecting and passes if nothing
 * throws.
 */
package components

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.FolderUtils
import app.media2.MediaFiles
import cn.jzvd.demo.MediaPlaybackService
import cn.jzvd.demo.ui.PlaybackServiceBinding
import cn.jzvd.demo.ui.musicFolderDetails.MusicFolderDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.musicPlayer.waitFor
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mini player under a music screen, while the playback service plays. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayerBarTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun tappedItOpensNowPlaying() {
        TestMedia.wav(folder.newFolder("Music"), "dawn.wav", 30, 8000)
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        // the system lists the started service as running
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, MediaPlaybackService::class.java) }))
        val songs = MediaFiles.getAudioFiles(app)
        // Starts playback at index 0 of the scanned list, which holds the one song written above.
        val player = ActivityScenario.launch<MusicPlayerActivity>(MusicPlayerActivity.createIntent(app, songs, 0))
        val controller = PlaybackServiceBinding.controller(app)
        // The lambda gives the controller only once it reports playing, so the folder screen is
        // opened while a song plays.
        TestMedia.waitFor { controller.takeIf { it.isPlaying } }
        player.close()

        // single() fails unless the one song yields exactly one folder group.
        val musicFolder = FolderUtils.groupSongsByFolder(songs).single()
        ActivityScenario.launch<MusicFolderDetailsActivity>(MusicFolderDetailsActivity.createIntent(app, musicFolder.id))
        // the song's row, then the bar under the list with the playing song's title
        compose.waitFor { compose.onAllNodesWithText("dawn.wav").fetchSemanticsNodes().size == 2 }
        // Clears the starts recorded so far, so the intent awaited below can only come from the
        // tap.
        shadowOf(app).clearNextStartedActivities()
        val titles = compose.onAllNodesWithText("dawn.wav")
        // Of the two matching nodes, the one whose bottom edge is lowest is the bar's title, since
        // the bar sits under the list; tapping it should start MusicPlayerActivity.
        titles[titles.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index].performClick()
        TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
        controller.release()
        service.destroy()
    }

    @Test
    fun leavingTheScreenWhileTheBarsControllerConnectsIsNoCrash() {
        // No song is written in this test, so the bar connects to a service with nothing to play.
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, MediaPlaybackService::class.java) }))
        val shown = mutableStateOf(true)
        // With auto-advance off, no frame runs until advanceTimeByFrame, so the removal below
        // lands in one known frame.
        compose.mainClock.autoAdvance = false
        // The empty compose rule supplies no activity, so a plain ComponentActivity is built and
        // set up here; PlayerBar gets an empty lambda.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { if (shown.value) PlayerBar {} }
        // gone in the next frame, before the looper delivers the connection
        Snapshot.withMutableSnapshot { shown.value = false }
        compose.mainClock.advanceTimeByFrame()
        // Lets the queued work run after the bar is gone; the test fails only if that throws.
        TestMedia.idle()
        service.destroy()
    }
}
