/*
 * Callback contract through which the vault music list reports row taps and menu picks.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.adapter

import com.caldarel.hdvideoplayer.data.local.AudioEntity

interface OnAudioItemClickListener {
    fun onItemClick(audioEntity: AudioEntity, position: Int)
    fun onMenuItemClick(audioEntity: AudioEntity, menuItemId: Int)
}
