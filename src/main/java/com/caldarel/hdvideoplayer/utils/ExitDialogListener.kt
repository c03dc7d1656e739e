package com.caldarel.hdvideoplayer.utils

/** A section root that answers back with the exit (or rate-us) screen. */
interface ExitDialogListener {
    fun showExitDialog()
}
