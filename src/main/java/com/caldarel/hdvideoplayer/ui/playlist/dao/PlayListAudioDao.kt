/*
 * Room queries for audio playlists, which live in audio_playlists, with their songs in audios
 * linked by playlist_id. A song joins a playlist when it is inserted with that id. It leaves
 * either when its row is deleted or when its playlist_id is set to NULL, which keeps the row.
 */
package com.caldarel.hdvideoplayer.ui.playlist.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistAudioModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistwithAudioCount
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

@Dao
interface PlayListAudioDao {
    /**
     * With IGNORE, a conflicting playlist is skipped and Room returns -1 rather than a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(audioplaylist: PlaylistAudioModel): Long

    /**
     * REPLACE deletes any row that collides on a key and writes this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioToPlayList(audio: Audio): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioToPlayListAll(audio: List<Audio>)

    @Query("SELECT * FROM audio_playlists")
    suspend fun getAllPlaylists(): List<PlaylistAudioModel>

    @Query("DELETE FROM audio_playlists")
    suspend fun deleteAllPlaylist(): Int

    /**
     * Returns null when no playlist has the name; if several share it, only one comes back.
     */
    @Query("SELECT * FROM audio_playlists WHERE name = :name LIMIT 1")
    suspend fun getPlaylistByName(name: String): PlaylistAudioModel?

    @Transaction
    @Query("SELECT * FROM audio_playlists")
    fun getPlaylistsWithVideosCount(): List<PlaylistwithAudioCount>

    @Query("SELECT * FROM audios WHERE id = :audioId")
    suspend fun getAudioById(audioId: Long): List<Audio>

    /** The songs of one playlist. */
    @Query("SELECT * FROM audios WHERE playlist_id = :playlistId")
    suspend fun getAudiosByPlaylistId(playlistId: Long): List<Audio>

    @Query("SELECT id FROM audios WHERE playlist_id = :playlistId")
    suspend fun getAudioIdsByPlaylistId(playlistId: Long): List<Long>

    /**
     * This is not a suspend function, so it blocks its caller; it returns how many rows changed.
     */
    @Query("UPDATE audios SET playlist_id = NULL WHERE id = :audioid ")
    fun removeAudioFromFavourite(audioid:Int): Int

    /** Takes one song out of one playlist. */
    @Query("DELETE FROM audios WHERE id = :audioId AND playlist_id = :playlistId")
    suspend fun removeAudioFromPlaylist(audioId: Int, playlistId: Long): Int

    /** Empties every playlist, so that no song row outlives its playlist. */
    @Query("DELETE FROM audios")
    suspend fun deleteAllPlaylistAudios()


}
