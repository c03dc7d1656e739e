/*
 * Holds the search bar's placeholder label and clear icon as composable lambdas created once, so
 * callers pass the same instances on every recomposition instead of new lambdas.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bpva.video.player.free.R

object SearchBarSingletons {
    val searchText: @Composable (() -> Unit) = @Composable {
        Text(stringResource(R.string.search))
    }
    
    val clearIcon: @Composable (() -> Unit) = @Composable {
        Icon(Icons.Default.Clear, "Clear Search")
    }
}
