package com.caldarel.hdvideoplayer.ui.folder.model

import android.net.Uri

/**
 * A folder holding videos: its MediaStore bucket, name, video count and the first video, whose
 * frame serves as thumbnail.
 */
data class Folder(
    val bucketId: String,
    val name: String,
    val count: Int,
    val thumbnailUri: Uri?
)
