package com.caldarel.hdvideoplayer.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import java.util.Locale

/** The video's duration in milliseconds, or null when it can't be read. */
fun getVideoDuration(context: Context, uri: Uri): Long? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
    } catch (e: Exception) {
        null
    } finally {
        try {
            retriever.release()
        } catch (_: Exception) {
        }
    }
}

@JvmName("videoDurationOf")
fun Context.getVideoDuration(uri: Uri): Long? = getVideoDuration(this, uri)

/** A file size in bytes as text: "12.3 MB", "850.0 KB", "1.20 GB". */
fun formatVideoSize(size: Int): String {
    val kb = size / 1024.0
    val mb = kb / 1024.0
    val gb = mb / 1024.0
    return when {
        gb >= 1 -> String.format(Locale.US, "%.2f GB", gb)
        mb >= 1 -> String.format(Locale.US, "%.1f MB", mb)
        else -> String.format(Locale.US, "%.1f KB", kb)
    }
}

/** "width x height" of the video file at [path], or "Unknown" when it can't be read. */
fun getVideoResolution(context: Context, path: String): String {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, Uri.parse(path))
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        if (width != null && height != null) "$width x $height" else "Unknown"
    } catch (e: Exception) {
        "Unknown"
    } finally {
        try {
            retriever.release()
        } catch (_: Exception) {
        }
    }
}

/** Whether a renderer of [trackType] has tracks to choose from in the current media. */
@OptIn(UnstableApi::class)
fun MappingTrackSelector.MappedTrackInfo.isRendererAvailable(trackType: Int): Boolean {
    for (index in 0 until rendererCount) {
        if (getRendererType(index) == trackType && getTrackGroups(index).length > 0) return true
    }
    return false
}
