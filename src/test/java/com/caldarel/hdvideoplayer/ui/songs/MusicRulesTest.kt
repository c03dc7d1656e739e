/*
 * Checks the music data rules and the sleep timer under Robolectric, without any screen. Before
 * each test, four WAV files with set modification times go into a temporary folder that
 * TestMedia.serve is given. The first test reads them through SongsViewModel, AlbumbViewModel and
 * ArtistViewModel over a fresh in-memory Room database. The second drives AudioPlayerService
 * directly with start intents while moving the main looper's clock forward.
 */
package com.caldarel.hdvideoplayer.ui.songs

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.data.local.AppDatabase
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.albumb.AlbumbViewModel
import com.caldarel.hdvideoplayer.ui.artist.ArtistViewModel
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules under the music jobs: the MediaStore queries and their grouping, and the sleep timer. */
@RunWith(RobolectricTestRunner::class)
class MusicRulesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database is built only when a test first uses it; the sleep-timer test never
     * does. In memory, it starts empty for each test instance.
     */
    private val repository by lazy { Repository(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()) }

    @Before
    fun serveSongs() {
        // The modification times, in milliseconds, set the expected order dawn, noon, wave. The
        // second file goes into the Road folder that newFolder has just made.
        TestMedia.wav(folder.newFolder("Music", "Road"), "dawn.wav", 1).setLastModified(3_000_000)
        TestMedia.wav(File(folder.root, "Music/Road"), "noon.wav", 1).setLastModified(2_000_000)
        TestMedia.wav(folder.newFolder("Music", "Sea"), "wave.wav", 1).setLastModified(1_000_000)
        // a ringtone is no music
        TestMedia.wav(folder.newFolder("Ringtones"), "bell.wav", 1).setLastModified(4_000_000)
        TestMedia.serve(app, folder.root)
    }

    @Test
    fun songsAreMusicOnlyNewestFirstAndGroupIntoAlbumsAndArtists() = runBlocking {
        // first() takes the first list the flow emits, which already holds all served songs.
        val songs = SongsViewModel(repository).getAudios(app.contentResolver).first()
        assertEquals(listOf("dawn", "noon", "wave"), songs.map { it.title })
        // Each song's album name matches the folder it lies in.
        assertEquals(listOf("Road", "Road", "Sea"), songs.map { it.albumName })

        val albumsModel = AlbumbViewModel(repository)
        val albums = albumsModel.getAlbums(app).first()
        // Road holds dawn and noon and Sea only wave; the ringtone forms no album.
        assertEquals(listOf("Road" to 2L, "Sea" to 1L), albums.map { it.title to it.numberOfSongs })
        // albums[0] is Road, so its id yields its two songs, newest first.
        assertEquals(listOf("dawn", "noon"), albumsModel.getAudiosByAlbumName(app.contentResolver, albums[0].id).first().map { it.title })

        val artistsModel = ArtistViewModel(repository)
        val artists = artistsModel.getArtists(app.contentResolver).first()
        // None of the WAV files names an artist, so all three fall under "<unknown>".
        assertEquals(listOf("<unknown>" to 3L), artists.map { it.title to it.numberOfSongs })
        assertEquals(3, artistsModel.getAudiosByArtistName(app.contentResolver, artists[0].id).first().size)
        // An id 99 past the only artist's id matches nothing and yields an empty list, not a
        // failure.
        assertTrue(artistsModel.getAudiosByArtistName(app.contentResolver, artists[0].id + 99).first().isEmpty())
    }

    @Test
    fun aLaterSleepChoiceReplacesTheEarlierAndOffCancelsIt() {
        val service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // create() has set the static mediaSession, so its player is at hand without binding.
        val player = AudioPlayerService.mediaSession!!.player
        player.setMediaItem(MediaItem.fromUri(File(folder.root, "Music/Sea/wave.wav").toURI().toString()))
        player.play()
        // Delivers the intent to onStartCommand with flags 0 and start id 1.
        fun choose(intent: Intent) = service.withIntent(intent).startCommand(0, 1)
        // Moves the main looper's clock forward, running each task due by then.
        fun pass(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

        choose(Intent().putExtra("duration", 30))
        choose(Intent().putExtra("duration", 45))
        // At 40 minutes, past the first choice of 30 but short of 45, the song still plays, which
        // shows the 45 replaced the 30.
        pass(40)
        assertTrue(player.playWhenReady)
        pass(5)
        // At 45 minutes the remaining timer pauses playback.
        assertFalse(player.playWhenReady)

        player.play()
        choose(Intent().putExtra("duration", 15))
        // Off cancels the 15-minute timer, so an hour later the song still plays.
        choose(Intent().setAction("resetSleepTimer"))
        pass(60)
        assertTrue(player.playWhenReady)
        service.destroy()
    }
}
