/*
 * Top bar action icons, all hidden while search is active. A star that calls onPremiumClicked
 * appears only when enabled is false. The search icon sets the shared flag, which swaps the title
 * for the search field and hides these actions on the next recomposition. The list icon calls
 * onSortOrderClicked.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TopBarActionsSlot(
    private val enabled: Boolean,
    private val onPremiumClicked: () -> Unit,
    private val nameOfIsSearchActive: MutableState<Boolean>,
    private val nameOfSearchQuery: MutableState<String>,
    private val onSortOrderClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Emitting nothing leaves the action area empty while the search field is shown.
        if (!isSearchActive(nameOfIsSearchActive)) {
            // With enabled true, only two buttons show: search and sort.
            if (!enabled) {
                IconButton(
                    onClick = { onPremiumClicked() }
                ) {
                    Icon(imageVector = Icons.Default.Star, contentDescription = null)
                }
            }

            IconButton(
                onClick = {
                    setSearchActive(nameOfIsSearchActive, true)
                }
            ) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }

            IconButton(
                onClick = { onSortOrderClicked() }
            ) {
                Icon(imageVector = Icons.Default.List, contentDescription = null)
            }
        }
    }
}
