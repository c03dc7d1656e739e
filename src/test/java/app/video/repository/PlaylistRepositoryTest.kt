/*
 * Checks the app-level PlaylistRepository against two served MP3s. It creates playlists under a
 * name already taken, adds a song through the media-store PlaylistRepository and reloads, then
 * removes a song from every playlist.
 */
package app.video.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.media2.MediaFiles
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.media2.PlaylistRepository as MediaStorePlaylists

/** Music playlists kept in the media library: create, add songs, take a song out. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun createsAddsAndRemoves() = runBlocking {
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "wave.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
        // Destructures the first two audio files; the title assertions below expect dawn first and
        // wave second.
        val (dawn, wave) = MediaFiles.getAudioFiles(app)
        val playlists = PlaylistRepository(app)

        playlists.createPlaylist("Mix", listOf(dawn))
        // The name "Mix" is already taken, so this playlist is expected to appear as "Mix (1)".
        playlists.createPlaylist("Mix", emptyList())
        // The playlists are compared as sets, so the order they are listed in does not matter.
        assertEquals(setOf("Mix" to listOf("dawn.mp3"), "Mix (1)" to emptyList<String>()),
            playlists.playlists.value!!.map { p -> p.name to p.songs.map { it.title } }.toSet())

        val mix = playlists.getPlaylists().first { it.name == "Mix" }
        // Appends wave at position 1, after dawn, through the media-store layer rather than the
        // repository under test, which is why refreshPlaylists runs before the next query.
        MediaStorePlaylists.addSongsToPlaylist(app, mix.id, mix.songs.size, listOf(wave))
        playlists.refreshPlaylists()
        assertEquals(listOf("Mix"), playlists.getPlaylistsWithSong(wave).map { it.name })
        assertEquals(listOf("dawn.mp3", "wave.mp3"), playlists.getPlaylistsWithSong(wave)[0].songs.map { it.title })

        // Takes dawn out of every playlist that holds it: Mix keeps only wave and no playlist
        // lists dawn.
        playlists.removeSongFromPlaylists(dawn)
        assertEquals(emptyList<String>(), playlists.getPlaylistsWithSong(dawn).map { it.name })
        assertEquals(listOf("wave.mp3"), playlists.getPlaylistsWithSong(wave).single().songs.map { it.title })
    }
}
