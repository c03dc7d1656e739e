package app.music.sort

import androidx.annotation.StringRes
import com.bpva.video.player.free.R

/** Direction of a music tab's sort, by name or by count; stored by ordinal in SortPreferences. */
enum class SortOrder(@StringRes val title: Int, private val ascending: Boolean) {
    NAME_ASC(R.string.sort_name_asc, true),
    NAME_DESC(R.string.sort_name_desc, false),
    COUNT_ASC(R.string.sort_count_asc, true),
    COUNT_DESC(R.string.sort_count_desc, false);

    fun <T> sort(list: List<T>, selector: (T) -> Comparable<*>?): List<T> =
        list.sortedWith(if (ascending) compareBy(selector) else compareByDescending(selector))
}
