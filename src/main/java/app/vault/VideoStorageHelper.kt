/*
 * Keeps videos in an app-specific Movies directory that holds a .nomedia marker, and moves videos
 * out to public DCIM folders. The copy and listing paths both call ensureNoMediaFolder first to
 * get or create that directory, and do their file work on the IO dispatcher. The copy reports its
 * outcome through a callback run on the Main dispatcher instead of returning it. Both move methods
 * rename the file into a DCIM subfolder and broadcast a media-scan intent for the new location.
 * Failures are caught and turned into false, null or an empty list rather than rethrown.
 */
package app.vault

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.bpva.video.player.free.R
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoStorageHelper {

    /**
     * Copy the video to a no-media folder with error handling
     */
    suspend fun copyVideoToNoMediaFolder(
        context: Context,
        videoUri: Uri,
        callback: (Boolean) -> Unit
    ) {
        // Any exception from the IO block ends up in this catch, so the callback then receives
        // false on the Main dispatcher.
        try {

            withContext(Dispatchers.IO) {

                val contentResolver = context.contentResolver

                val folderPath =
                    ensureNoMediaFolder(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath ?: "")


                // The copy takes its name from the source Uri's last path segment, so a Uri ending
                // in /video/42 produces a file named 42 in the marker folder.
                val outputFile = File(folderPath, videoUri.lastPathSegment)
                val outputUri = Uri.fromFile(outputFile)

                val outputStream: OutputStream? = contentResolver.openOutputStream(outputUri)
                // copied is true only when both streams open and copyTo completes: a null output
                // stream makes the whole expression null, and a null input stream makes the inner
                // use return null.
                val copied = outputStream?.use { output ->
                    contentResolver.openInputStream(videoUri)?.use { input -> input.copyTo(output) }
                } != null

                withContext(Dispatchers.Main) {
                    callback(copied)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback(false)  // Indicate failure
            }
        }
    }

    /**
     * Ensure no-media folder is accessible
     */
    fun ensureNoMediaFolder(directoryPath: String): String? {
        // Returns the folder's absolute path once the folder and its marker are in place, and null
        // if any step throws.
        try {
            val folder = File(directoryPath)

            // An existing folder gets the .nomedia marker if it lacks one; a missing folder is
            // created together with the marker.
            if (folder.exists()) {
                val existingNoMedia = File(folder, ".nomedia")
                // The result of createNewFile is not checked on this branch, so the path is
                // returned even if the marker could not be written.
                if (!existingNoMedia.exists()) existingNoMedia.createNewFile()
                return folder.absolutePath
            } else {
                if (!folder.mkdirs()) {
                    throw IOException("Failed to create folder")
                }

                val noMediaFile = File(folder, ".nomedia")
                // On a freshly created folder, a false return means the marker was not created, so
                // both the marker and the folder are removed before failing.
                if (!noMediaFile.createNewFile()) {
                    noMediaFile.delete()
                    folder.delete()
                    throw IOException("Failed to create .nomedia file")
                }
                return folder.absolutePath
            }
        } catch (e: Exception) {
            return null
        }
    }


    /**
     * Returns one SavedVideo for each entry in the marker folder except the marker itself, or an
     * empty list on any error.
     */
    suspend fun getVideosFromNoMediaFolder(context: Context): List<SavedVideo> {
        try {

            val videoList = mutableListOf<SavedVideo>()

            withContext(Dispatchers.IO) {
                val folderPath =
                    ensureNoMediaFolder(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath ?: "")

                val dir = File(folderPath)
                if (dir.exists() && dir.isDirectory) {
                    // Each timestamp is the time of listing rather than the file's own time, so
                    // entries from one call get nearly equal values.
                    dir.listFiles { file -> file.name != ".nomedia" }?.forEach { file ->
                        videoList.add(SavedVideo(videoPath = file.absolutePath, timestamp = System.currentTimeMillis()))
                    }
                } else {
                    dir.mkdirs()
                }
            }
            return videoList
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * Move video file from one location to another
     */
    suspend fun moveVideoToGallery(context: Context, filePath: String, videoId: Long?): Uri? {
        return try {
            withContext(Dispatchers.IO) {
                val destinationFolder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "App_Locker"
                )

                // The folder is created only when it is missing, and a failed mkdirs makes the
                // method return null.
                if (!destinationFolder.exists() && !destinationFolder.mkdirs()) {
                    Log.e(
                        "ContentValues",
                        "Failed to create destination folder: App_Locker"
                    )
                    return@withContext null
                }

                // The destination file is named after videoId, so id 42 gives 42.mp4.
                val destinationFile = File(destinationFolder, "$videoId.mp4")
                val sourceFile = File(filePath)

                // renameTo returns false when the move fails, for example across storage volumes,
                // and the method then returns null without copying.
                if (sourceFile.renameTo(destinationFile)) {
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        val uri = Uri.fromFile(destinationFile)
                        data = uri
                    }
                    context.sendBroadcast(mediaScanIntent)

                    sourceFile.delete()
                    Uri.fromFile(destinationFile)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(
                "ContentValues",
                "Error moving video to gallery: ${e.message}"
            )
            null
        }
    }

    /**
     * Not a suspend function, so the file work runs on the caller's thread; the destination folder
     * takes its name from the app_name string resource.
     */
    fun moveVideoToGalleryDirect(context: Context, filePath: String): Uri? {
        return try {
            val folderName = context.resources.getString(R.string.app_name)

            val destinationFolder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                folderName
            )

            if (!destinationFolder.exists()) {
                if (!destinationFolder.mkdirs()) {
                    Log.e(
                        "ContentValues",
                        "Failed to create destination folder: $folderName"
                    )
                    return null
                }
            }

            // Naming by the current time in milliseconds gives each move its own file name.
            val destinationFile = File(
                destinationFolder,
                "${System.currentTimeMillis()}.mp4"
            )

            val sourceFile = File(filePath)

            if (sourceFile.renameTo(destinationFile)) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    val uri = Uri.fromFile(destinationFile)
                    data = uri
                }
                context.sendBroadcast(mediaScanIntent)

                Uri.fromFile(destinationFile)
            } else {


                Log.e(
                    "ContentValues",
                    "Failed to move video file"
                )
                return null
            }
        } catch (e: Exception) {
            Log.e(
                "ContentValues",
                "Error moving video to gallery: ${e.message}"
            )
            null
        }
    }
}
