package com.caldarel.hdvideoplayer.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.caldarel.hdvideoplayer.data.local.AudioEntity
import com.caldarel.hdvideoplayer.data.local.PrivateFolderDAO
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VaultFileManager @Inject constructor(
     val database: PrivateFolderDAO,
    private val context: Context

) {


    /**
     * Only IOException is caught, so other exceptions from the resolver propagate to the caller.
     * The callback reports only the copy. The original file at path is deleted after it and its
     * result is not reported.
     */
    fun copyFile(path: Uri, sourceUri: Uri, destinationFile: File, callback: (Boolean) -> Unit) {
        try {
            val contentResolver = context.contentResolver

            // Obtain an AssetFileDescriptor from the URI
            val copied = contentResolver.openAssetFileDescriptor(sourceUri, "r")?.use { assetFileDescriptor ->
                // Get a FileDescriptor from the AssetFileDescriptor
                FileInputStream(assetFileDescriptor.fileDescriptor).use { fileInputStream ->
                    FileOutputStream(destinationFile).use { fileOutputStream ->
                        // Copy the contents from the input stream to the output stream
                        fileInputStream.copyTo(fileOutputStream)
                    }
                }
            } != null
            if (!copied) {
                callback(false)
                return
            }
            callback(true)

            deleteFile(path)

        } catch (e: IOException) {
            e.printStackTrace()
            callback(false)
        }
    }

    /**
     * The source file is left in place: this writes a copy under the same name and never deletes
     * the original.
     */
    fun moveFile(sourceFile: File, destinationFolder: File, callback: (Boolean) -> Unit) {
        val destinationFile = File(destinationFolder, sourceFile.name)

        try {
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    copyStream(input, output)

                    // Callback indicating success
                    callback(true)
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()

            // Callback indicating failure
            callback(false)
        }
    }

    /**
     * Only bytesRead bytes are written per pass, so the last chunk is not padded. For example,
     * 2500 bytes are written as 1024, 1024 and 452.
     */
    private fun copyStream(input: FileInputStream, output: FileOutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int

        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    }

   private fun deleteFile(uri: Uri): Boolean {
            try {
                // The URI's path component is used directly as a filesystem path, so deletion only
                // affects a file at that literal path.
                val file = File(uri.path.toString())
                val isDeleted = file.delete()
                if (isDeleted) {
                    // From Q onward the path is rescanned so the media index can drop the entry.
                    // Below Q the index row whose DATA column equals the path is deleted directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                    } else {
                        context.contentResolver.delete(
                            MediaStore.Files.getContentUri("external"),
                            MediaStore.Files.FileColumns.DATA + "=?",
                            arrayOf(file.absolutePath)
                        )
                    }
                }
                return isDeleted
            } catch (e: Exception) {
                Log.e("HD_VIDEO_PLAYER_TAG", "Error deleting file: ${e.message}")
            }

        // Returns false both when delete() fails and when any exception is thrown.
        return false
    }

    fun restoreFile(entity: VideoEntity, sourceUri: Uri, callback: (Boolean) -> Unit) {
        try {
            // Open the input stream from the source Uri. The target is on the primary external
            // storage as the system names it, not a fixed /storage/emulated/0.
            val file = "${Environment.getExternalStorageDirectory()}/DCIM/Camera/${entity.displayName}.mp4"
            // When the resolver returns no stream, the method returns without invoking the
            // callback at all.
            val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return

            inputStream.use { input ->
                // Open the output stream to the destination file and copy the contents
                FileOutputStream(File(file)).use { output ->
                    input.copyTo(output)
                }

                // The file is moved out: the vault copy is removed once the public copy is written.
                sourceUri.path?.let { File(it).delete() }

                // Callback indicating success
                callback(true)

                // The database row is removed only after the copy finished without an IOException,
                // and asynchronously, after the callback has run.
                deleteFileFromDB(entity)
            }

        } catch (e: IOException) {
            e.printStackTrace()

            // Callback indicating failure
            callback(false)
        }
    }

    private fun deleteFileFromDB(entity: VideoEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main){
                database.deleteRow(entity)
            }
        }
    }




    fun copyAudioFile(path: Uri, sourceUri: Uri, destinationFile: File, callback: (Boolean) -> Unit) {
        // Opening the streams is not covered by the IOException handler below
        val inputStream = context.contentResolver.openInputStream(sourceUri)
        val outputStream = FileOutputStream(destinationFile)
        try {
            if (inputStream == null) {
                outputStream.close()
                destinationFile.delete()
                callback(false)
                return
            }
            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            callback(true)

            // Delete the original file: AppUtils resolves the song's content URI to its file path
            // (its path part alone, parsed again, named no provider and deleted nothing).
            deleteAudioFile(path)

        } catch (e: IOException) {
            e.printStackTrace()
            callback(false)
        }
    }

    private fun copyAudioStream(input: FileInputStream, output: FileOutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int

        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
        }
    }

    private fun deleteAudioFile(uri: Uri): Boolean {
        try {
            val file = AppUtils.getAudioPathFRomUri(context, uri)?.let { File(it) }
            // Short-circuits, so delete() is attempted only when a resolved file exists.
            val isDeleted = file?.exists() == true && file.delete()
            if (isDeleted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaScannerConnection.scanFile(context, arrayOf(file?.absolutePath), null, null)
                } else {
                    context.contentResolver.delete(
                        MediaStore.Files.getContentUri("external"),
                        MediaStore.Files.FileColumns.DATA + "=?",
                        arrayOf(file?.absolutePath)
                    )
                }
            }
            return isDeleted
        } catch (e: Exception) {
            Log.e("HD_VIDEO_PLAYER_TAG", "Error deleting file: ${e.message}")
        }

        return false
    }

    fun restoreAudioFile(entity: AudioEntity, sourceUri: Uri, callback: (Boolean) -> Unit) {
        try {
            // Open the input stream from the source Uri (primary external storage, as above)
            val file = "${Environment.getExternalStorageDirectory()}/Music/${entity.displayName}.mp3"
            // A null stream returns without invoking the callback.
            val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return

            inputStream.use { input ->
                // Open the output stream to the destination file and copy the contents
                FileOutputStream(File(file)).use { output ->
                    input.copyTo(output)
                }

                // Moved out, as for videos: the vault copy goes once the public copy is written.
                sourceUri.path?.let { File(it).delete() }

                // Callback indicating success
                callback(true)

                // The audio row is removed only after a completed copy, and after the callback.
                deleteAudioFileFromDB(entity)
            }

        } catch (e: IOException) {
            e.printStackTrace()

            // Callback indicating failure
            callback(false)
        }
    }

    private fun deleteAudioFileFromDB(entity: AudioEntity) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main){
                database.deleteAudioRow(entity)
            }
        }
    }


}
