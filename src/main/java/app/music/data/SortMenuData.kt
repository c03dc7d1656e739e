package app.music.data

import cn.jzvd.demo.ui.musicList.MusicListCategory
import sorting.SortOrder
import sorting.SortType

/**
 * One sort choice per tab: which order and which type.
 */
data class SortMenuData(
        val tab:MusicListCategory,
        val order:SortOrder,
        val type: SortType,
)
