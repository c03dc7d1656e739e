/*
 * Serves three tagged MP3s: dawn and noon by Ann on Road (Rock and Jazz), and wave by Bob on Sea
 * (Rock). It then opens the album, genre and artist detail screens, taps a song and reads the
 * intent that starts MusicPlayerActivity. That intent must carry the group's song ids in order,
 * the tapped song's position and the group's id, and the artist screen must also open its album.
 */
package cn.jzvd.demo.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.media2.AlbumRepository
import app.media2.ArtistRepository
import app.media2.MediaFiles
import app.media2.MediaLibrary
import app.video.repository.MusicTestFiles
import cn.jzvd.demo.ui.albumDetails.AlbumDetailsActivity
import cn.jzvd.demo.ui.artistDetails.ArtistDetailsActivity
import cn.jzvd.demo.ui.genreDetails.GenreDetailsActivity
import cn.jzvd.demo.ui.musicPlayer.MusicPlayerActivity
import cn.jzvd.demo.ui.musicPlayer.waitForText
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An album's, an artist's and a genre's songs, played from a tapped song. */
@RunWith(RobolectricTestRunner::class)
class MusicDetailsActivitiesTest {
    @get:Rule
    val folder = TemporaryFolder()
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun serveSongs() {
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "noon.mp3", "Ann", "Road", "Jazz")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "wave.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
    }

    /**
     * nextStartedActivity removes each intent it returns, so any other activity started first is
     * dropped while waiting.
     */
    private fun tapAndFollow(song: String): Intent {
        compose.waitForText(song)
        compose.onNodeWithText(song).performClick()
        return TestMedia.waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MusicPlayerActivity::class.java.name } }
    }

    /**
     * Ids are turned back into titles from the library; an unknown id becomes null and fails the
     * comparison.
     */
    private fun assertPlays(intent: Intent, songs: List<String>, position: Int, id: Long) {
        val byId = MediaFiles.getAudioFiles(app).associate { it.id to it.title }
        assertEquals(songs, intent.getLongArrayExtra("EXTRA_SONG_IDS")!!.map { byId[it] })
        assertEquals(position, intent.getIntExtra("EXTRA_POSITION", -1))
        assertEquals(id, intent.getLongExtra("EXTRA_FOLDER_ID", 0))
    }

    @Test
    fun anAlbumPlaysFromATappedSong() {
        val album = AlbumRepository.loadAlbums(app, MediaFiles.getAudioFiles(app)).single { it.albumName == "Road" }
        ActivityScenario.launch<AlbumDetailsActivity>(AlbumDetailsActivity.createIntent(app, album.albumId))
        // The expected queue and position come from the repository's own song order rather than a
        // fixed list.
        assertPlays(tapAndFollow("noon.mp3"), album.songs.map { it.title }, album.songs.indexOfFirst { it.title == "noon.mp3" }, album.albumId)
    }

    @Test
    fun aGenrePlaysFromATappedSong() {
        val genre = MediaLibrary.loadGenres(app).single { it.name == "Rock" }
        ActivityScenario.launch<GenreDetailsActivity>(GenreDetailsActivity.createIntent(app, genre.id))
        // Rock holds dawn and wave; wave is expected second, at position 1.
        assertPlays(tapAndFollow("wave.mp3"), listOf("dawn.mp3", "wave.mp3"), 1, genre.id)
    }

    @Test
    fun anArtistPlaysFromATappedSongAndOpensItsAlbums() {
        val albums = AlbumRepository.loadAlbums(app, MediaFiles.getAudioFiles(app))
        val artist = ArtistRepository.loadArtists(app, albums).single { it.artistName == "Ann" }
        ActivityScenario.launch<ArtistDetailsActivity>(ArtistDetailsActivity.createIntent(app, artist.artistId))
        assertPlays(tapAndFollow("dawn.mp3"), artist.songs.map { it.title }, artist.songs.indexOfFirst { it.title == "dawn.mp3" }, artist.artistId)
        // Road is the artist's album, so tapping its name must open AlbumDetailsActivity with
        // Road's album id as EXTRA_ID.
        compose.onNodeWithText("Road").performClick()
        val album = TestMedia.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(AlbumDetailsActivity::class.java.name, album.component?.className)
        assertEquals(albums.single { it.albumName == "Road" }.albumId, album.getLongExtra("EXTRA_ID", -1))
    }
}
