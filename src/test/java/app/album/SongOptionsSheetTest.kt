/*
 * Writes two short WAV files, serves them as the media library, binds the playback service and has
 * a media controller play dawn before the folder screen opens. Each action goes through act, which
 * finds a row's menu button by where it sits on screen. The queue checks read the controller's
 * media ids, while the rename and delete checks look at the files on disk.
 */
package app.album

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.FolderUtils
import app.media2.MediaFiles
import app.music.data.toMediaItem
import cn.jzvd.demo.MediaPlaybackService
import cn.jzvd.demo.ui.PlaybackServiceBinding
import cn.jzvd.demo.ui.musicFolderDetails.MusicFolderDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.bpva.video.player.free.R
import cn.jzvd.demo.ui.musicPlayer.waitFor
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A song row's actions sheet on the music folder screen, while the playback service plays the folder's first song. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class SongOptionsSheetTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Opens the actions sheet of the song's row (its menu button, right of the title) and taps the action. */
    private fun act(song: String, action: Int) {
        compose.waitForText(song)
        // The unmerged tree gives the title text's own bounds rather than those of the merged row
        // around it.
        val title = compose.onAllNodesWithText(song, useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        val bounds = buttons.fetchSemanticsNodes().map { it.boundsInRoot }
        // Among clickable nodes right of the title, it keeps those whose vertical centre lies
        // within one title height above or below it and clicks the rightmost; for example, a title
        // spanning y 100 to 140 accepts centres from 60 to 180.
        buttons[bounds.indices.filter { bounds[it].left > title.left && bounds[it].center.y in title.top - title.height..title.bottom + title.height }
            .maxBy { bounds[it].left }].performClick()
        // The sheet must show the action's label before it can be tapped.
        compose.waitForText(app.getString(action))
        compose.onNodeWithText(app.getString(action)).performClick()
    }

    @Test
    fun itsActionsQueueRenameAndDeleteTheSong() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 30, 8000)
        TestMedia.wav(music, "noon.wav", 30, 8000)
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        // The activity manager shadow then reports the playback service as running.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, MediaPlaybackService::class.java) }))
        // single fails unless both songs group into exactly one folder.
        val musicFolder = FolderUtils.groupSongsByFolder(MediaFiles.getAudioFiles(app)).single()
        // Sorting by title puts dawn first and noon second.
        val (dawn, noon) = musicFolder.songs.sortedBy { it.title }
        val controller = PlaybackServiceBinding.controller(app)
        // Only dawn is set, so the queue starts as dawn alone.
        controller.setMediaItem(dawn.toMediaItem(musicFolder.id))
        controller.prepare()
        controller.play()
        ActivityScenario.launch<MusicFolderDetailsActivity>(MusicFolderDetailsActivity.createIntent(app, musicFolder.id))

        fun queue() = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId.toLong() }
        act("noon.wav", R.string.add_to_queue)
        // Add to queue appends noon at the end.
        compose.waitFor { queue() == listOf(dawn.id, noon.id) }
        act("dawn.wav", R.string.play_next)
        // Play next puts a second dawn right after the current item, ahead of noon.
        compose.waitFor { queue() == listOf(dawn.id, dawn.id, noon.id) }

        act("noon.wav", R.string.rename)
        // This waits until the rename sheet's text field exists.
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("sun")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        // The rename keeps the extension, so sun becomes sun.wav and noon.wav disappears.
        compose.waitFor { File(music, "sun.wav").exists() && !File(music, "noon.wav").exists() }

        // from Android 11 the delete goes straight to the library, which asks the user where it must
        act("dawn.wav", R.string.delete)
        compose.waitFor { !File(music, "dawn.wav").exists() }
        // The controller is released before the service it is bound to is destroyed.
        controller.release()
        service.destroy()
    }
}
