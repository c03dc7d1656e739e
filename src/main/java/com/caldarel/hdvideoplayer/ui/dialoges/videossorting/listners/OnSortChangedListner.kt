/*
 * Callback reporting whether the sort changed and its type; Serializable so it fits into Bundle
 * arguments.
 */
package com.caldarel.hdvideoplayer.ui.dialoges.videossorting.listners

import java.io.Serializable

interface OnSortChangedListner : Serializable {
    fun onSortChanged(isChanged: Boolean, sortType: Int)
}
