package com.caldarel.hdvideoplayer.ui.player.audioPlayer

import com.caldarel.hdvideoplayer.ui.songs.model.Audio

/**
 * What the mini player is asked to play: the queue, where to start (song index and, when not 0,
 * a position in ms), whether it is a new pick, the name of the list it came from, and whether
 * the queue is videos played as audio.
 */
data class ModelPopupAudio(
    val isNew: Boolean,
    val currentSongIndex: Int,
    val songsCollection: ArrayList<Audio>,
    val seekposition: Long = 0L,
    val folderName: String = "",
    val isvideo: Boolean = false,
)
