package cn.jzvd.demo.ui.favorites

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bpva.video.player.free.R

/**
 * Cached composable lambdas for the favorites navigation and action icons.
 */
object FavoritesTopBarSingletons {
    /**
     * Back icon content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
        )
    }

    /**
     * Search icon content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
        )
    }

    /**
     * Sort icon content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val sortIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sort_order),
            contentDescription = "Sort",
        )
    }

    /**
     * Premium icon content.
     * Dynamic: No - This content doesn't depend on runtime state.
     */
    val premiumIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu_premium),
            contentDescription = "Premium",
            tint = Color.Unspecified,
        )
    }
}
