/*
 * Pairs a music-list tab with the sort order and sort type chosen for it.
 */
package app.music.data

import cn.jzvd.demo.ui.musicList.MusicListCategory
import app.music.sort.SortOrder
import app.music.sort.SortType

data class SortMenuData(
        val tab:MusicListCategory,
        val order:SortOrder,
        val type: SortType,
)
