package com.caldarel.hdvideoplayer.ui.app_vault.model

import android.net.Uri

/**
 * A video picked for the vault, as handed from the picker to the vault tab; newPath is set to the
 * vault copy before the row is written.
 */
data class VideoProperty(
    val id: Long?,
    val displayName: String?,
    val duration: Long?,
    val videoPath: String?,
    val contentUri: Uri?,
    val dateAdded: Long?,
    var newPath: String? = null,
    val size: Int?,
)
