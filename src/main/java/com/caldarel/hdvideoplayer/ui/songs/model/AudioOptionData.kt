/*
 * Holds an option's numeric id, display name and icon drawable together.
 */
package com.caldarel.hdvideoplayer.ui.songs.model

import android.graphics.drawable.Drawable

data class AudioOptionData(val id: Int, val name: String, val icon: Drawable)
