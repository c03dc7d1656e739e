/*
 * Checks through the view models and the database that a video or a song is added to a given
 * playlist only once, and that the playlist sheets offer "Favorites" before anything is added. A
 * real database from DatabaseModule backs one repository, which every view model under test
 * shares. Each action is run through next, which waits for the LiveData value that action emits,
 * and direct DAO reads confirm what was stored. A song can still be put in another playlist, and
 * removing it from one leaves it in the others.
 */
package com.caldarel.hdvideoplayer.ui.playlist

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.PlayListSelectionAudioViewModel
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.PlayListSelectionViewModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.playlist.multiselect.MultiSelectViewModel
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the playlist jobs rest on: each media once a playlist, whichever way it is added; the sheets list "Favorites" from the first. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRulesTest {
    /**
     * The module is used by hand, so the database and the repository are the ones the view models
     * write to and the DAO reads check; the database is closed after each test.
     */
    private val module = DatabaseModule()
    private val db = module.provideAppDatabase(ApplicationProvider.getApplicationContext())
    private val repository = module.providesRepository(db)

    @After
    fun close() = db.close()

    /**
     * Waits for the first value data takes after after runs, so an earlier message cannot pass for
     * the result of this action.
     */
    private fun <T> next(data: LiveData<T>, after: () -> Unit): T {
        var seen: T? = null
        val observer = androidx.lifecycle.Observer<T> { seen = it }
        data.observeForever(observer)
        // observeForever hands a LiveData's current value to the observer at once, so that value
        // is dropped here before the action runs.
        seen = null
        after()
        // The observer comes off only after a value has been seen, so a later next call on the
        // same LiveData has no second observer writing to seen.
        return TestMedia.waitFor { seen }.also { data.removeObserver(observer) }
    }

    /**
     * DAO suspend calls are run to completion on the IO dispatcher, so the assertions read what is
     * stored.
     */
    private fun <T> query(q: suspend () -> T): T = runBlocking(Dispatchers.IO) { q() }

    @Test
    fun aVideoIsTakenOnceAPlaylistFromTheSheetOrTheMultiSelection() {
        val sheet = PlayListSelectionViewModel(repository)
        // the first counted list already holds the default playlist
        assertEquals(listOf("Favorites"), TestMedia.waitFor { sheet.playlistVideosCount.value }.map { it.playlist.name })
        val trips = query { db.playlistDao().insert(PlaylistModel(name = "Trips")) }
        fun video(id: Long) = VideoEntityPlayList(id = id, title = "v$id", playlist_id = trips)

        // The same video id 7 goes to the same playlist twice: the first insert is stored and the
        // second is refused with the sheet's own message.
        assertEquals("inserted", next(sheet.insertedMsg) { sheet.insertVideoToPlayList(video(7)) })
        assertEquals("Video already exist", next(sheet.insertedMsg) { sheet.insertVideoToPlayList(video(7)) })

        val picker = MultiSelectViewModel(repository).apply { playlistID = trips }
        // Video 7 is already in Trips, so this batch adds only 8; the emitted value itself is not
        // checked.
        next(picker.insertVideo) { picker.insertVideoToPlayList(listOf(video(7), video(8))) }
        // The multi-select refuses a repeat with a message that differs from the sheet's ("exists"
        // and not "exist").
        assertEquals("Video already exists", next(picker.insertedMsg) { picker.insertVideoToPlayList(listOf(video(8))) })
        // Ids 7 and 8 each appear once, although 7 was offered three times.
        assertEquals(listOf(7L, 8L), query { db.playlistDao().getVideoIdsByPlaylistId(trips) })
    }

    @Test
    fun aSongIsTakenOnceAPlaylistAndStaysInTheOthers() {
        val sheet = PlayListSelectionAudioViewModel(repository)
        // single() holds only because the only playlist at this point is the default one, whose id
        // the song is put into.
        val favorites = TestMedia.waitFor { sheet.playlistVideosCount.value }.single().playlist.id.toLong()
        val song = Audio(id = 5, title = "dawn", playlist_id = favorites)

        assertEquals("inserted", next(sheet.insertedMsg) { sheet.insertAudioPlayList(song) })
        assertEquals("Audio already exist", next(sheet.insertedMsg) { sheet.insertAudioPlayList(song) })
        // Song 5 is put into playlist 99 as well; the outcome is checked by the DAO reads below,
        // not by the message.
        next(sheet.insertedMsg) { sheet.insertAudioPlayList(song.copy(playlist_id = 99)) }

        query { db.audioDao().removeAudioFromPlaylist(5, favorites) }
        assertEquals(emptyList<Long>(), query { db.audioDao().getAudioIdsByPlaylistId(favorites) })
        // Removing song 5 from Favorites leaves its entry in playlist 99.
        assertEquals(listOf("dawn"), query { db.audioDao().getAudiosByPlaylistId(99).map { it.title } })
    }
}
