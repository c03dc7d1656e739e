package com.caldarel.hdvideoplayer.ui.searchvideo

/**
 * Identifies delete-permission results; keep distinct from other request codes.
 */
private const val DELETE_PERMISSION_REQUEST = 4147
