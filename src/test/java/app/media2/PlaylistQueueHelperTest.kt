/*
 * Builds an ExoPlayer behind a MediaSession, connects a MediaController and starts three 60 s
 * clips from the second one, so a replaced queue must visibly move the index back to 0. setQueue
 * and addToQueueNext are then called as extensions on that controller.
 */
package app.media2

import android.app.Application
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import app.media2.PlaylistQueueHelper.addToQueueNext
import app.media2.PlaylistQueueHelper.setQueue
import app.music.data.Song
import com.caldarel.hdvideoplayer.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The queue a playlist hands the player: a new queue starts from its first song; play next keeps the place. */
@RunWith(RobolectricTestRunner::class)
class PlaylistQueueHelperTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun replacingStartsTheNewQueueAndPlayNextKeepsThePlace() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val session = MediaSession.Builder(app, ExoPlayer.Builder(app).build()).build()
        val future = MediaController.Builder(app, session.token).buildAsync()
        // buildAsync returns a future, and the wait yields the connected controller once the
        // future is done.
        val controller = TestMedia.waitFor { future.takeIf { it.isDone }?.get() }
        val files = (1..3).map { TestMedia.movie(folder.root, "clip$it.mp4", 60_000) }
        controller.setMediaItems(files.map { MediaItem.fromUri(Uri.fromFile(it)) })
        controller.seekToDefaultPosition(1)
        controller.prepare()
        controller.play()
        // takeIf turns false into null, so the block gives a value only once playback has started.
        TestMedia.waitFor { controller.isPlaying.takeIf { it } }

        // These are four songs with ids 1 to 4, all pointing at the first clip's file so that each
        // item can be played.
        val songs = (1L..4L).map { Song(it, "song $it", "album", 1, "artist", 1, files[0].path, 60_000) }
        controller.setQueue(songs, 7)
        assertEquals(0, controller.currentMediaItemIndex)
        // Seeking 30 s into the first item lets the later check tell whether the insertion kept
        // the position.
        controller.seekTo(0, 30_000)
        controller.addToQueueNext(listOf(songs[3]), 7)
        assertEquals(0, controller.currentMediaItemIndex)
        assertTrue(controller.currentPosition >= 30_000)
        // Play next puts song 4 right after the current item, at index 1.
        assertEquals("4", controller.getMediaItemAt(1).mediaId)
        controller.release()
        session.release()
    }
}
