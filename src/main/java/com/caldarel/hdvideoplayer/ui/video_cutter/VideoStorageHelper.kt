/*
 * Keeps videos in an app-specific Movies folder marked with a ".nomedia" file so the media scanner
 * skips them, lists that folder, and moves files into a DCIM subfolder followed by a scan
 * broadcast. createFolderWithNoMedia resolves the hidden folder for both copying and listing, so
 * it exists before either touches it. The suspend methods do their file work on Dispatchers.IO,
 * while saveVideoToGallery runs on the caller's thread.
 */
package com.caldarel.hdvideoplayer.ui.video_cutter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.caldarel.hdvideoplayer.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoStorageHelper {

    /**
     * The callback runs on an IO thread. It gets true only when both streams open and the copy
     * finishes. It gets false when either stream is null or anything throws.
     */
    suspend fun copyVideoToNoMediaFolder(
        context: Context,
        sourceUri: Uri,
        callback: (Boolean) -> Unit
    ) {
        try {
            withContext(Dispatchers.IO) {
                val contentResolver = context.contentResolver

                //copy video to a location that does not scan
                val folderPath = createFolderWithNoMedia(
                    context.getExternalFilesDir(
                        Environment.DIRECTORY_MOVIES
                    )?.absolutePath ?: ""
                )
                // The file takes its name from the source URI's last segment, so a later copy with
                // the same segment replaces the earlier file. A null segment makes the File
                // constructor throw, and the catch then reports false.
                val destinationUri = Uri.fromFile(File(folderPath, sourceUri.lastPathSegment))

                // If the input stream is null, the inner use yields null, so copied is false even
                // though an empty destination file may already exist.
                val copied = contentResolver.openOutputStream(destinationUri)?.use { outputStream ->
                    contentResolver.openInputStream(sourceUri)?.use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } != null
                callback(copied)
            }
        } catch (e: Exception) {
            callback(false)
        }
    }

    suspend fun getVideosFromNoMediaFolder(
        context: Context
    ): List<SavedVideo> {

        return try {
            val videos = mutableListOf<SavedVideo>()

            withContext(Dispatchers.IO) {
                val folderPath = createFolderWithNoMedia(
                    context.getExternalFilesDir(
                        Environment.DIRECTORY_MOVIES
                    )?.absolutePath ?: ""
                )
                val folder = File(folderPath)
                if (folder.exists() && folder.isDirectory) {
                    // Every entry except the marker becomes a SavedVideo, subdirectories included.
                    // lockedAt is the time of this listing, not the file's own time.
                    folder.listFiles()?.filter { it.name != ".nomedia" }?.forEach {
                        videos.add(
                            SavedVideo(
                                videoPath = it.absolutePath,
                                lockedAt = System.currentTimeMillis()
                            )
                        )
                    }
                } else {
                    // This runs only when the resolved path is not an existing directory. An
                    // exception anywhere in the block yields an empty list.
                    folder.mkdirs()
                }
            }

            videos

        } catch (_: Exception) {
            emptyList()
        }

    }

    fun saveVideoToGallery(context: Context, videoPath: String): Uri? {
        try {
            val appName = context.resources.getString(R.string.app_name)
            val destinationFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                appName
            )
            // The folder is created on demand. If it is missing and cannot be made, null is
            // returned before any file is touched.
            if (!destinationFolder.exists() && !destinationFolder.mkdirs()) {
                Log.e("ContentValues", "Failed to create destination folder: $appName")
                return null
            }

            // The name comes from the current epoch milliseconds, so each call normally gets a
            // distinct name.
            val videoFileName = "${System.currentTimeMillis()}.mp4"
            val destinationFile = File(destinationFolder, videoFileName)

            val sourceFile = File(videoPath)
            // This moves the file rather than copying it, so on success videoPath no longer
            // exists. The broadcast asks the media scanner to index the new location.
            if (sourceFile.renameTo(destinationFile)) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val outputUri = Uri.fromFile(destinationFile)
                mediaScanIntent.data = outputUri
                context.sendBroadcast(mediaScanIntent)
                return outputUri
            } else {
                Log.e("ContentValues", "Failed to move video file")
                return null
            }
        } catch (e: Exception) {
            Log.e("ContentValues", "Error moving video to gallery: ${e.message}")
            return null
        }
    }

    /**
     * The name comes from the caller's timestamp. A null timestamp gives "null.mp4" through string
     * templating. The result is non-null only after a successful rename.
     */
    suspend fun moveVideoToGallery(context: Context, videoPath: String, timestamp: Long?): Uri? {
        var outputUri: Uri? = null
        try {
            withContext(Dispatchers.IO) {
                val destinationFolder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "App_Locker"
                )
                if (!destinationFolder.exists() && !destinationFolder.mkdirs()) {
                    Log.e("ContentValues", "Failed to create destination folder: App_Locker")
                    // This leaves outputUri null, so the method returns null.
                    return@withContext null
                }

                val videoFileName = "${timestamp}.mp4"
                val destinationFile = File(destinationFolder, videoFileName)

                val sourceFile = File(videoPath)
                if (sourceFile.renameTo(destinationFile)) {
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    outputUri = Uri.fromFile(destinationFile)
                    mediaScanIntent.data = outputUri
                    context.sendBroadcast(mediaScanIntent)
                    sourceFile.delete()
                }
            }
            return outputUri
        } catch (e: Exception) {
            Log.e("ContentValues", "Error moving video to gallery: ${e.message}")
            return null
        }
    }

    /**
     * Returns the absolute path, or null on any failure. A ".nomedia" file is created with the
     * folder; an existing folder gets one if it lacks it.
     */
    fun createFolderWithNoMedia(directoryPath: String): String? {
        return try {
            val folder = File(directoryPath)

            if (folder.exists()) {
                // A folder that already exists gets a marker if it lacks one, and the result of
                // createNewFile is ignored here.
                File(folder, ".nomedia").let { if (!it.exists()) it.createNewFile() }
                folder.absolutePath
            } else {
                // Create the folder only if it does not exist
                if (folder.mkdirs()) {
                    // Create the .nomedia file inside the folder
                    val noMediaFile = File(folder, ".nomedia")
                    // If the marker cannot be created, the new folder is removed again so no
                    // unmarked folder remains. For example, an empty path fails at mkdirs and
                    // yields null.
                    if (!noMediaFile.createNewFile()) {
                        noMediaFile.delete()
                        folder.delete()
                        throw IOException("Failed to create .nomedia file")
                    }
                    folder.absolutePath
                } else {
                    throw IOException("Failed to create folder")
                }

            }
        } catch (e: Exception) {
            null
        }
    }
}
