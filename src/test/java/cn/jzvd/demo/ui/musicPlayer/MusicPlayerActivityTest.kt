/*
 * Holds Compose helpers used by every music screen test, plus the now-playing tests. Those tests
 * bind the playback service, launch the player with songs from MediaFiles, and then build a
 * separate MediaController. The controller watches the service's queue, current item, speed and
 * play state while the screen's buttons are clicked. Config swaps in the PacedAudioTrack and
 * DeviceEqualizer shadows for these tests. Each test releases its controller before destroying the
 * service.
 */
package cn.jzvd.demo.ui.musicPlayer

import android.app.Application
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import app.media2.PlaylistRepository
import cn.jzvd.demo.ui.videoPlayer.AudioEffects
import cn.jzvd.demo.ui.PlaybackServiceBinding
import com.caldarel.hdvideoplayer.DeviceEqualizer
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.ui.songs.PacedAudioTrack
import com.bpva.video.player.free.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A row of the player's buttons, left to right, counted from the bottom: 0 is shuffle, previous,
 * play/pause, next, repeat; 1 is add to playlist, speed, equalizer.
 */
fun ComposeTestRule.playerControls(row: Int = 0): List<SemanticsNodeInteraction> {
    // Every clickable node is a candidate, and they are grouped into rows by the vertical centre
    // of their bounds.
    val nodes = onAllNodes(hasClickAction())
    val bounds = nodes.fetchSemanticsNodes().map { it.boundsInRoot }
    // Centres are sorted bottom first, and a new row starts only when a centre is more than 8 px
    // above the current row's first centre. For example, 900, 895, 700 and 697 give rows 900 and
    // 700. A too-high row index makes rows[row] throw.
    val rows = bounds.map { it.center.y }.sortedDescending().fold(listOf<Float>()) { ys, y -> if (ys.isEmpty() || ys.last() - y > 8) ys + y else ys }
    // A row takes the nodes whose centre is within 8 px of its y, ordered left to right by their
    // left edge.
    return bounds.indices.filter { kotlin.math.abs(bounds[it].center.y - rows[row]) < 8 }.sortedBy { bounds[it].left }.map { nodes[it] }
}

/**
 * Returns the matching nodes once there are any. Unlike waitFor below, it does not call
 * waitForIdle on each try.
 */
fun ComposeTestRule.waitForText(text: String) =
    TestMedia.waitFor { onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

/** Waits while both clocks run: the screen's (a sheet reports a choice once it has slid away) and the looper's (the player's). */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = TestMedia.waitFor { waitForIdle(); condition().takeIf { it } }

/** Now playing, started with songs as the music screens start it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, DeviceEqualizer::class])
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
        // The service is bound before launch, so the screen's controller connects to this same
        // service instance.
        val service = PlaybackServiceBinding.bind(app)
        // Sorting by title puts dawn.wav at index 0 and noon.wav at index 1, matching the indexes
        // awaited below.
        val songs = MediaFiles.getAudioFiles(app).sortedBy { it.title }
        ActivityScenario.launch<MusicPlayerActivity>(MusicPlayerActivity.createIntent(app, songs, 0))
        compose.waitForText("dawn.wav")
        val controller = PlaybackServiceBinding.controller(app)
        TestMedia.waitFor { controller.takeIf { it.isPlaying && it.currentMediaItemIndex == 0 && it.mediaItemCount == 2 } }
        // In row 0, index 3 is next, which moves playback to noon.wav at index 1.
        compose.playerControls()[3].performClick()
        compose.waitForText("noon.wav")
        TestMedia.waitFor { controller.takeIf { it.isPlaying && it.currentMediaItemIndex == 1 } }
        // Index 2 is play/pause. The wait checks playWhenReady, since isPlaying is also false
        // while playback is merely buffering.
        compose.playerControls()[2].performClick()
        TestMedia.waitFor { controller.takeIf { !it.playWhenReady } }
        controller.release()
        service.destroy()
    }

    @Test
    fun aSongMissingFromTheLibraryBeforeTheChosenOneStartsTheChosenOne() {
        val music = folder.newFolder("Music")
        TestMedia.wav(music, "dawn.wav", 30, 8000)
        TestMedia.wav(music, "noon.wav", 30, 8000)
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        val songs = MediaFiles.getAudioFiles(app).sortedBy { it.title }
        // The copy has an id one more than any in the library, so no library song matches it. The
        // list is [gone, dawn, noon] with start position 1, so the queue must hold two items and
        // begin at dawn.
        val gone = songs[0].copy(id = songs.maxOf { it.id } + 1)
        ActivityScenario.launch<MusicPlayerActivity>(MusicPlayerActivity.createIntent(app, listOf(gone) + songs, 1))
        val controller = PlaybackServiceBinding.controller(app)
        TestMedia.waitFor { controller.takeIf { it.isPlaying && it.mediaItemCount == 2 } }
        // The media id of a queue item is the song's id written as a string.
        assertEquals(songs[0].id.toString(), controller.currentMediaItem?.mediaId)
        controller.release()
        service.destroy()
    }

    @Test
    fun itsSheetsSetTheSpeedAndTheEqualizerAndAddTheSongToANewPlaylist() {
        TestMedia.wav(folder.newFolder("Music"), "dawn.wav", 30, 8000)
        TestMedia.serve(app, folder.root)
        val service = PlaybackServiceBinding.bind(app)
        val song = MediaFiles.getAudioFiles(app).single()
        ActivityScenario.launch<MusicPlayerActivity>(MusicPlayerActivity.createIntent(app, listOf(song), 0))
        compose.waitForText("dawn.wav")
        val controller = PlaybackServiceBinding.controller(app)
        TestMedia.waitFor { controller.takeIf { it.isPlaying } }

        // In row 1, index 1 is speed.
        compose.playerControls(1)[1].performClick()
        compose.waitForText("2.0x")
        compose.onNodeWithText("2.0x").performClick()
        compose.waitFor { controller.playbackParameters.speed == 2f }

        // the service's equalizer (a device's): switched on, a preset sets its bands
        val enabled = AudioEffects.effectSettings.enabled
        compose.playerControls(1)[2].performClick()
        compose.waitForText("14000Hz")
        compose.onNode(isToggleable()).performClick()
        compose.waitFor { AudioEffects.effectSettings.enabled != enabled }
        // If the first flip turned the equalizer off, a second flip turns it back on before the
        // preset is chosen.
        if (!AudioEffects.effectSettings.enabled) compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Classical").performClick()
        compose.waitFor { AudioEffects.effectSettings.presetIndex == 1.toShort() }
        // Both the stored band levels and the live equalizer's current preset are checked, so the
        // settings and the effect object must agree on preset 1.
        assertEquals(listOf<Short>(500, 300, -200, 400, 400), AudioEffects.effectSettings.bandLevels)
        assertEquals(1.toShort(), AudioEffects.equalizer!!.currentPreset)
        compose.onNodeWithContentDescription("Close").performClick()

        // Waits until no toggleable node remains, which shows the sheet has gone. Until then,
        // playerControls would also count the sheet's clickable nodes.
        compose.waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
        // In row 1, index 0 is add to playlist.
        compose.playerControls(1)[0].performClick()
        compose.waitForText(app.getString(R.string.new_playlist))
        compose.onNodeWithText(app.getString(R.string.new_playlist)).performClick()
        compose.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Road")
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        // the playlist is made, then the song is added to it
        compose.waitFor { PlaylistRepository.getAllPlaylists(app).singleOrNull()?.songs.orEmpty().isNotEmpty() }
        val playlist = PlaylistRepository.getAllPlaylists(app).single()
        assertEquals("Road" to listOf(song.id), playlist.name to playlist.songs.map { it.id })
        controller.release()
        service.destroy()
    }
}
