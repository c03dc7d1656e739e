/*
 * Fills the top bar title: a search field while the shared search flag is set, otherwise the plain
 * videos label.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bpva.video.player.free.R
import app.ui.SearchBar
import androidx.compose.ui.res.stringResource

internal class SearchBarSlot(
    private val nameOfIsSearchActive: MutableState<Boolean>,
    private val nameOfSearchQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        if (isSearchActive(nameOfIsSearchActive)) {
            // Closing the field clears the query first and then drops the flag, so the title falls
            // back to the label with no leftover text.
            SearchBar(
                query = getSearchQuery(nameOfSearchQuery),
                onQueryChange = { setSearchQuery(nameOfSearchQuery, it) },
                onSearchClosed = {
                    setSearchQuery(nameOfSearchQuery, "")
                    setSearchActive(nameOfIsSearchActive, false)
                }
            )
        } else {
            Text(text = stringResource(R.string.videos))
        }
    }
}
