/*
 * Back arrow for the top bar that first leaves search mode, and calls onBackPressed only when
 * search is already closed.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SearchNavIconSlot(
    private val NameOfIsSearchActive: MutableState<Boolean>,
    private val onBackPressed: () -> Unit,
    private val nameOfSearchQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = {
                if (isSearchActive(NameOfIsSearchActive)) {
                    // Clearing the query here changes the key of the screen's query effect, so
                    // onSearchQuery then receives an empty string.
                    setSearchActive(NameOfIsSearchActive, false)
                    setSearchQuery(nameOfSearchQuery, "")
                } else {
                    onBackPressed()
                }
            }
        ) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
