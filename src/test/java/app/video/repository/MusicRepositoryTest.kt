/*
 * Each test writes three tagged MP3s in two folders, serves them as the media library and builds a
 * repository over an in-memory Room database and the sort preferences. The tests read musicData
 * after loading, change the sorts and build a second repository to see the kept choice. They also
 * play songs to fill recentSongs.
 */
package app.video.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.media2.SortPreferences
import app.music.sort.SortOrder
import app.music.sort.SortType
import cn.jzvd.demo.models.database.AppDatabase
import cn.jzvd.demo.ui.musicList.MusicListCategory
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The music library over the media library: its views, their sort and the recent songs. */
@RunWith(RobolectricTestRunner::class)
class MusicRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so every repository built within one test shares the same database.
     */
    private val database by lazy { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build() }

    private fun repository() = MusicRepository(app, database, SortPreferences(app))

    @Before
    fun serveSongs() {
        // After the name come artist, album and genre: Ann has album Road with Rock and Jazz, and
        // Bob has Sea with Rock.
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "dawn.mp3", "Ann", "Road", "Rock")
        MusicTestFiles.mp3(File(folder.root, "Music/Road"), "noon.mp3", "Ann", "Road", "Jazz")
        MusicTestFiles.mp3(File(folder.root, "Music/Sea"), "wave.mp3", "Bob", "Sea", "Rock")
        TestMedia.serve(app, folder.root)
    }

    @Test
    fun readsSongsAlbumsArtistsFoldersAndGenres() = runBlocking {
        val repository = repository()
        repository.loadMusic()
        val music = repository.musicData.value!!
        // Without a stored choice, songs come by title, ascending.
        assertEquals(listOf("dawn.mp3", "noon.mp3", "wave.mp3"), music.songs.map { it.title })
        assertEquals(listOf("Road" to 2, "Sea" to 1), music.albums.map { it.albumName to it.songs.size })
        assertEquals(listOf("Ann" to listOf("Road"), "Bob" to listOf("Sea")),
            music.artists.map { artist -> artist.artistName to artist.albums.map { it.albumName } })
        // The folders are named after their directories, Road and Sea, and each counts its tracks.
        assertEquals(listOf("Road" to 2, "Sea" to 1), music.folders.map { it.name to it.trackCount })
        // Genres come by name, each listing its songs by title.
        assertEquals(listOf("Jazz" to listOf("noon.mp3"), "Rock" to listOf("dawn.mp3", "wave.mp3")),
            music.genres.map { genre -> genre.name to genre.songs.map { it.title } })
    }

    @Test
    fun sortsEachTabAsItsPreferenceSays() = runBlocking {
        val repository = repository()
        repository.loadMusic()
        // NAME_DESC reverses the titles, while COUNT_ASC puts the album and the artist with fewer
        // songs first: Sea and Bob have one each, Road and Ann two.
        repository.updateSort(MusicListCategory.SONGS, SortType.SONG_NAME, SortOrder.NAME_DESC)
        repository.updateSort(MusicListCategory.ALBUMS, SortType.SONG_NUMBER, SortOrder.COUNT_ASC)
        repository.updateSort(MusicListCategory.ARTIST, SortType.SONG_NUMBER, SortOrder.COUNT_ASC)
        val music = repository.musicData.value!!
        assertEquals(listOf("wave.mp3", "noon.mp3", "dawn.mp3"), music.songs.map { it.title })
        assertEquals(listOf("Sea", "Road"), music.albums.map { it.albumName })
        assertEquals(listOf("Bob", "Ann"), music.artists.map { it.artistName })

        // the choice is kept: a new reading sorts the same way
        val again = repository()
        // A new repository over the same preferences reads the stored order, and its albums come
        // out sorted by count as before.
        again.refreshMusic()
        assertEquals(SortOrder.NAME_DESC, again.getSortOrder(MusicListCategory.SONGS))
        assertEquals(listOf("Sea", "Road"), again.musicData.value!!.albums.map { it.albumName })
    }

    @Test
    fun playedSongsBecomeRecentOnceNewestFirst() = runBlocking {
        val repository = repository()
        repository.loadMusic()
        // Destructuring takes the first two songs in title order, dawn and then noon.
        val (dawn, noon) = repository.musicData.value!!.songs
        repository.setCurrentSong(noon.id)
        repository.setCurrentSong(dawn.id)
        // Playing noon again moves it to the front instead of adding a second entry.
        repository.setCurrentSong(noon.id)
        assertEquals(listOf("noon.mp3", "dawn.mp3"), repository.recentSongs.first().map { it.title })
        // Removing noon leaves only dawn.
        repository.removeSongFromRecent(noon)
        assertEquals(listOf("dawn.mp3"), repository.recentSongs.first().map { it.title })
    }
}
