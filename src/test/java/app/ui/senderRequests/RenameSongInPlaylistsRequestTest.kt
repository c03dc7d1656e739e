/*
 * Each test writes WAV files and a Mix.m3u playlist that lists their paths, then serves the folder
 * as the media library. It sets the request state to the song, the new name and every playlist,
 * waits for the composable's result callback and reads the playlist file back line by line.
 */
package app.ui.senderRequests

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import app.composeHost
import app.media2.MediaFiles
import app.media2.PlaylistRepository
import app.music.data.Playlist
import app.music.data.Song2
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a song is renamed, each playlist holding it points at the new file name; its other entries stay. */
@RunWith(RobolectricTestRunner::class)
class RenameSongInPlaylistsRequestTest {
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule(order = 0)
    val host = composeHost

    @get:Rule(order = 1)
    val compose = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun renamedSongIsRewrittenInThePlaylistsHoldingIt() {
        val music = folder.newFolder("Music")
        val dawn = TestMedia.wav(music, "dawn.wav", 1)
        val noon = TestMedia.wav(music, "noon.wav", 1)
        // The header stays as the first line, and each entry is an absolute path on its own line.
        val mix = File(music, "Mix.m3u").apply { writeText("#EXTM3U\n${dawn.path}\n${noon.path}\n") }
        TestMedia.serve(app, folder.root)
        val song = MediaFiles.getAudioFiles(app).first { it.path == dawn.path }
        // The triple holds the song, the new name without its extension, and every playlist found.
        val request = mutableStateOf<Triple<Song2, String, List<Playlist>>?>(Triple(song, "sunrise", PlaylistRepository.getAllPlaylists(app)))
        var result: Boolean? = null
        compose.setContent { RenameSongInPlaylistsRequest(request) { result = it } }
        // The wait ends once the callback has reported a result.
        compose.waitUntil(TestMedia.WAIT_MS) { result != null }
        assertEquals(true, result)
        // Only dawn's line changes, to sunrise.wav in the same folder, so the extension is kept
        // and noon's entry stays as it was.
        assertEquals(listOf("#EXTM3U", File(music, "sunrise.wav").path, noon.path), mix.readLines())
    }

    @Test
    fun aSongOfTheSameNameInAnotherFolderKeepsItsEntry() {
        val music = folder.newFolder("Music")
        // Two files, both named dawn.wav, are placed in folders a and b.
        val a = TestMedia.wav(File(music, "a").apply { mkdirs() }, "dawn.wav", 1)
        val b = TestMedia.wav(File(music, "b").apply { mkdirs() }, "dawn.wav", 1)
        val mix = File(music, "Mix.m3u").apply { writeText("#EXTM3U\n${a.path}\n${b.path}\n") }
        TestMedia.serve(app, folder.root)
        // The renamed song is the one in folder a, picked by its full path.
        val song = MediaFiles.getAudioFiles(app).first { it.path == a.path }
        val request = mutableStateOf<Triple<Song2, String, List<Playlist>>?>(Triple(song, "sunrise", PlaylistRepository.getAllPlaylists(app)))
        var result: Boolean? = null
        compose.setContent { RenameSongInPlaylistsRequest(request) { result = it } }
        compose.waitUntil(TestMedia.WAIT_MS) { result != null }
        // Entries match by full path, not by file name, so folder b's line stays as it was.
        assertEquals(listOf("#EXTM3U", File(a.parentFile, "sunrise.wav").path, b.path), mix.readLines())
    }
}
