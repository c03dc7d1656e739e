/*
 * Holds one video's metadata, thumbnail and selection flag; as a data class, its equality compares
 * all constructor fields, and the adapter's indexOf lookups rely on that.
 */
package com.caldarel.hdvideoplayer.ui.videos.model

import android.graphics.Bitmap
import android.net.Uri
import com.caldarel.hdvideoplayer.utils.FrameDataType
import java.io.Serializable

data class Video(
    var id: Long = 0L,
    var contentUri: Uri? = null,
    var title: String? = null,
    var duration: Long = 0L,
    var date: Long = 0L,
    var size: Long = 0L,
    var bitmap: Bitmap? = null,
    var orignalpath :String = "",
    val type: FrameDataType = FrameDataType.FRAME,
    var isChecked:Boolean = false
): Serializable
