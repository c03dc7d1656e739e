/*
 * Robolectric tests cover the Room database that DatabaseModule builds: the history table reached
 * through the repository, the video and audio playlist DAOs, and the vault DAO. JUnit creates a
 * new instance for each test, so each test gets its own module, database and repository, and the
 * database is closed afterwards. The non-suspend DAO calls run inside runBlocking(Dispatchers.IO),
 * which keeps them off the main thread. The vault test can use plain runBlocking because it reads
 * through flows.
 */
package com.caldarel.hdvideoplayer.data.local

import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database as the program's DatabaseModule builds it; the non-suspend DAO calls run off the main thread, as the callers run them. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The fields are initialised again for each test instance, so no rows carry over from one test
     * to the next.
     */
    private val module = DatabaseModule()
    private val db = module.provideAppDatabase(ApplicationProvider.getApplicationContext())
    private val repository = module.providesRepository(db)

    @After
    fun close() = db.close()

    @Test
    fun historyIsInsertedFoundByUrlRetimedAndDeletedByName() = runBlocking(Dispatchers.IO) {
        val history = repository.localRepo.dao()
        // The id is null, so the database assigns the key; timeStump 10 is checked later to show
        // that retiming leaves it alone.
        history.insertEntities(Entities(null, "clip", 5000L, "content://media/external/video/media/7", 10L, null, null))

        assertEquals("clip", history.getEntitiesWithUrl("content://media/external/video/media/7").name)
        // The cast to a nullable type lets assertNull take the result for a URL that has no row,
        // which the test expects to come back as null.
        assertNull(history.getEntitiesWithUrl("content://media/external/video/media/8") as Entities?)

        // Only updatedTimeStump changes: the row read back shows 99 there, while timeStump keeps
        // its inserted value of 10.
        history.updateByTimeStump("content://media/external/video/media/7", 99L)
        val row = history.getEntitiesWithUrl("content://media/external/video/media/7")
        assertEquals(99L, row.updatedTimeStump)
        assertEquals(10L, row.timeStump)

        // isObjectExists looks a row up by name, so deleting by the same name "clip" turns its
        // answer from true to false.
        assertTrue(repository.isObjectExists("clip"))
        history.deleteSongByName("clip")
        assertFalse(repository.isObjectExists("clip"))
    }

    @Test
    fun playlistsCountTheirVideosAndSongs() = runBlocking(Dispatchers.IO) {
        val videos = module.playlistDao(db)
        // insert returns the new row id, and that id is used as playlist_id for the video rows.
        val movies = videos.insert(PlaylistModel(name = "Movies"))
        val empty = videos.insert(PlaylistModel(name = "Empty"))
        videos.insertVideoToPlayListAll(listOf(
            VideoEntityPlayList(id = 1, title = "a", playlist_id = movies),
            VideoEntityPlayList(id = 2, title = "b", playlist_id = movies)
        ))
        // one media id may stand in several playlists
        videos.insertVideoToPlayList(VideoEntityPlayList(id = 1, title = "a", playlist_id = empty))

        // Movies counts 2 and Empty counts 1, because media id 1 sits in both playlists.
        val counts = videos.getPlaylistsWithVideosCount().associate { it.playlist.name to it.videos.size }
        assertEquals(mapOf("Movies" to 2, "Empty" to 1), counts)
        assertEquals(listOf(1L, 2L), videos.getVideoIdsByPlaylistId(movies))
        // Media id 1 appears in two rows, one for each playlist, so the lookup by id returns both.
        assertEquals(2, videos.getVideoById(1)!!.size)
        assertEquals(movies, videos.getPlaylistByName("Movies")!!.id)

        val audio = module.playlistAudioDao(db)
        // The audio DAO's id is narrowed to Int and widened again for playlist_id.
        val mix = audio.insert(PlaylistAudioModel(name = "Mix")).toInt()
        audio.insertAudioToPlayListAll(listOf(Audio(id = 3, title = "x", playlist_id = mix.toLong()), Audio(id = 4, title = "y", playlist_id = mix.toLong())))
        assertEquals(2, audio.getPlaylistsWithVideosCount().single().audios.size)

    }

    @Test
    fun vaultRowsAreListedAndDeleted() = runBlocking {
        // The vault reads return flows; first() takes the list as it stands at that moment.
        val vault = module.provideDatabaseDAO(db)
        val video = VideoEntity(id = 11, displayName = "v.mp4", originalPath = "/m/v.mp4", newPath = "/vault/v.mp4")
        vault.insertVideo(video)
        // For audio, the vault path is kept in folder, while newPath repeats the original path.
        vault.insertAudio(AudioEntity(id = 12, displayName = "s.mp3", originalPath = "/m/s.mp3", newPath = "/m/s.mp3", folder = "/vault/s.mp3"))

        assertEquals(listOf(video), vault.getAllVideos().first())
        assertEquals("/vault/s.mp3", vault.getAllAudioFiles().first().single().folder)

        vault.deleteRow(video)
        // The audio row is read back and then deleted, so the delete uses the stored entity rather
        // than the one built above.
        vault.deleteAudioRow(vault.getAllAudioFiles().first().single())
        assertTrue(vault.getAllVideos().first().isEmpty())
        assertTrue(vault.getAllAudioFiles().first().isEmpty())
    }
}
