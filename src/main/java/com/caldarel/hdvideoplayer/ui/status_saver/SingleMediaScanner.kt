/*
 * Asks the system media scanner to index one file: construction connects at once, the connected
 * callback scans its absolute path, and completion disconnects.
 */
package com.caldarel.hdvideoplayer.ui.status_saver

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class SingleMediaScanner(context: Context?, private val mFile: File) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val mMs: MediaScannerConnection

    init {
        mMs = MediaScannerConnection(context, this)
        mMs.connect()
    }

    override fun onMediaScannerConnected() {
        // A null MIME type lets the scanner infer it from the file extension.
        mMs.scanFile(mFile.absolutePath, null)
    }

    // uri is null when the scan failed
    override fun onScanCompleted(path: String, uri: Uri?) {
        mMs.disconnect()
    }
}
