package com.caldarel.hdvideoplayer.ui.allvideo

/**
 * Private to this file, so only code in AllVideoFragment.kt can use it.
 */
private const val DELETE_PERMISSION_REQUEST = 0x1033
