/*
 * Callback contract for vault video row taps and popup menu selections, passing the entity.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.adapter

import com.caldarel.hdvideoplayer.data.local.VideoEntity

interface OnVideoItemClickListener {
    fun onItemClick(videoEntity: VideoEntity)
    fun onMenuItemClick(videoEntity: VideoEntity, menuItemId: Int)
}
