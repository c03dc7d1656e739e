package com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet

/**
 * Gets the player menu's picks: 1 album, 2 artist, 3 set as ringtone, 4 share, 5 file info.
 */
interface OnMenuItemClickListner {
    fun menuItemClicked(itemNumber: Int)
}
