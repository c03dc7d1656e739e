/*
 * Room queries for video playlists, kept in the playlists and videos tables and linked by a
 * foreign key from videos.playlist_id. Because the key uses NO_ACTION and Room turns foreign keys
 * on, a playlist must exist before its videos are inserted, and videos must be deleted before
 * their playlists.
 */
package com.caldarel.hdvideoplayer.ui.playlist.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistModel
import com.caldarel.hdvideoplayer.ui.playlist.model.PlaylistWithVideos
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList

@Dao
interface PlaylistDao  {

    /**
     * With IGNORE, a conflicting playlist is skipped and Room returns -1 rather than a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(playlist: PlaylistModel): Long

    /**
     * An autoid of 0 makes Room generate a new key, so adding the same video twice gives two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoToPlayList(video: VideoEntityPlayList): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideoToPlayListAll(video: List<VideoEntityPlayList>)

    @Query("SELECT * FROM playlists")
    suspend fun getAllPlaylists(): List<PlaylistModel>

    @Query("DELETE FROM playlists")
    suspend fun deleteAllPlaylist(): Int

    /** Empties every playlist; the playlists themselves can only go once no row points at them. */
    @Query("DELETE FROM videos")
    suspend fun deleteAllPlaylistVideos()

    @Query("SELECT * FROM playlists WHERE name = :name LIMIT 1")
    suspend fun getPlaylistByName(name: String): PlaylistModel?

    @Transaction
    @Query("SELECT * FROM playlists")
    fun getPlaylistsWithVideosCount(): List<PlaylistWithVideos>

    /**
     * Matches the id column, not autoid, so a video added to several playlists yields several
     * rows.
     */
    @Query("SELECT * FROM videos WHERE id = :videoId")
    suspend fun getVideoById(videoId: Long): List<VideoEntityPlayList>?

    @Query("SELECT * FROM videos WHERE playlist_id = :playlistId")
    suspend fun getAllVideosByPlaylistId(playlistId: Long): List<VideoEntityPlayList>

    @Query("SELECT id FROM videos WHERE playlist_id = :playlistId")
    suspend fun getVideoIdsByPlaylistId(playlistId: Long): List<Long>

    @Query("UPDATE videos SET playlist_id = NULL WHERE id = :videoId ")
    fun removeVideoFromFavourite(videoId:Long):Int

    /** Takes one video out of one playlist. */
    @Query("DELETE FROM videos WHERE id = :videoId AND playlist_id = :playlistId")
    suspend fun removeVideoFromPlaylist(videoId: Long, playlistId: Long): Int

    /**
     * Removes every row with this title across all playlists; rows whose title is NULL never
     * match.
     */
    @Query("DELETE FROM videos WHERE title = :title")
    suspend fun deleteVideo(title: String)

}
