package com.caldarel.hdvideoplayer.ui.artist

import android.content.ContentResolver
import android.provider.MediaStore
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.songs.SongsViewModel
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Artists of the device's songs, and one artist's songs; deleting works as for all songs.
 */
@HiltViewModel
class ArtistViewModel @Inject constructor(repository: Repository) : SongsViewModel(repository) {

    /**
     * Groups the songs by artist name, in the order of each artist's newest song; the id is the
     * ARTIST_ID of that song. Emits an ArrayList.
     */
    fun getArtists(contentResolver: ContentResolver): Flow<List<Artist>> = getAudios(contentResolver).map { audios ->
        audios.groupBy { it.artist }.mapTo(ArrayList()) { (name, songs) ->
            Artist(id = songs.first().artistId, title = name, numberOfSongs = songs.size.toLong(), list = songs)
        }
    }

    fun getAudiosByArtistName(contentResolver: ContentResolver, artistId: Long): Flow<List<Audio>> =
        queryAudios(contentResolver, MediaStore.Audio.Media.ARTIST_ID + " = ?", arrayOf(artistId.toString()))
}
