package com.caldarel.hdvideoplayer.ui.songs

/**
 * Request code for the delete permission prompt, matched when its result arrives.
 */
const val DELETE_PERMISSION_REQUEST: Int = 4148
