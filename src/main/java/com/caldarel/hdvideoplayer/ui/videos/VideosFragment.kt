package com.caldarel.hdvideoplayer.ui.videos

/**
 * Request code for the delete-permission prompt. 4147 fits in 16 bits, as fragment request codes
 * must.
 */
private const val DELETE_PERMISSION_REQUEST = 4147
