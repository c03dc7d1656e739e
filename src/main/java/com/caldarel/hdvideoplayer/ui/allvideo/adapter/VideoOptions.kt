package com.caldarel.hdvideoplayer.ui.allvideo.adapter

import android.graphics.drawable.Drawable

/**
 * One row of a video options sheet: the sheets report the row's list position, not id.
 */
data class VideoOptions(
    val id: Int,
    val name: String,
    val icon: Drawable
)
