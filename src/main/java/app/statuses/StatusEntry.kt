package app.statuses

import android.net.Uri

/** A status file found in the messenger's status folder: its uri and file name. */
data class StatusEntry(val uri: Uri, val fileName: String)
