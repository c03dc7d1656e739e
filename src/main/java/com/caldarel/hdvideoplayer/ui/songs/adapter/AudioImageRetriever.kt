/*
 * Reads a song's embedded cover art as a Bitmap on Dispatchers.IO. It returns null when the file
 * has no picture, when the picture cannot be decoded or when MediaMetadataRetriever throws.
 */
package com.caldarel.hdvideoplayer.ui.songs.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioImageRetriever {

    companion object {
        private const val TAG = "AudioImageRetriever"
    }

    suspend fun getImageFromAudio(context: Context, audioUri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                retriever.setDataSource(context, audioUri)
                val embeddedPicture = retriever.embeddedPicture
                embeddedPicture?.let {
                    // Optionally, you can scale the bitmap to reduce memory usage
                    val options = BitmapFactory.Options().apply {
                        // An inSampleSize of 2 halves width and height, so a 1000 by 1000 cover
                        // decodes to 500 by 500, a quarter of the pixels.
                        inSampleSize = 2 // Adjust this based on your needs
                    }
                    bitmap = BitmapFactory.decodeByteArray(it, 0, it.size, options)
                } ?: run {
                    Log.d(TAG, "No embedded image found")
                }
            } catch (e: Exception) {
                // Catch exceptions from MediaMetadataRetriever
                Log.e(TAG, "Failed to retrieve image from audio: ${e.message}")
            } finally {
                // Released in finally, so the retriever's native resources are freed on success
                // and failure alike.
                retriever.release()
            }
            bitmap
        }
    }
}
