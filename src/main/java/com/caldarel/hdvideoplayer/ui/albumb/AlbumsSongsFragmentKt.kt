/*
 * A private top-level integer constant, visible only to code in this file.
 */
package com.caldarel.hdvideoplayer.ui.albumb

private const val DELETE_PERMISSION_REQUEST = 4148
