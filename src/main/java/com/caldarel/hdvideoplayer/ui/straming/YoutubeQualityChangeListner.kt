/*
 * Callback giving a picked quality itag and whether it changed.
 */
package com.caldarel.hdvideoplayer.ui.straming

interface YoutubeQualityChangeListner {

    fun onQualityChanged(isChanged: Boolean, videoQuality: Int)
}
