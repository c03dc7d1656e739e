package com.caldarel.hdvideoplayer.ui.video_cutter

/**
 * A video kept in the hidden folder: its file path and when it was listed there.
 */
data class SavedVideo(
    val videoPath: String,
    val lockedAt: Long
)
