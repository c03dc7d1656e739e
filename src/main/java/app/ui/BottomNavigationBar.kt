/*
 * Builds a Jetpack Compose bottom navigation bar with four tabs: Home, Favorites, Secret Folder
 * and Theme. BottomNavigationBar lays out the tabs and passes the caller's callbacks to them, and
 * TabItem draws each one. Which tab is selected is not tracked here, so Home stays highlighted.
 * isPremium reaches only the Theme tab, where it decides whether a premium badge appears over the
 * icon.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

@Composable
fun BottomNavigationBar(
    isPremium: Boolean,
    onFavoritesClicked: () -> Unit,
    onThemeClicked: () -> Unit,
    onSecretFolderClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The bar's background uses the theme's surface color, so it follows light and dark themes
        // without extra code.
        NavigationBar(
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            // Home is always passed selected = true and a no-op click, so tapping other tabs fires
            // their callbacks but never moves the highlight.
            TabItem(
                text = stringResource(R.string.tab_home),
                icon = painterResource(R.drawable.ic_tab_home),
                selected = true,
                onClick = {}
            )
            TabItem(
                text = stringResource(R.string.tab_favorites),
                icon = painterResource(R.drawable.ic_tab_favorites),
                onClick = onFavoritesClicked
            )
            TabItem(
                text = stringResource(R.string.menu_secret_folder),
                icon = painterResource(R.drawable.ic_tab_secret_folder),
                onClick = onSecretFolderClicked
            )
            // Only this tab enables the badge, so only here can isPremium change the result. For
            // example, isPremium = false shows the badge, and true hides it.
            TabItem(
                text = stringResource(R.string.tab_theme),
                icon = painterResource(R.drawable.ic_tab_theme),
                showBadge = true,
                isPremium = isPremium,
                onClick = onThemeClicked
            )
        }
    }
}

/**
 * As a RowScope extension, TabItem can only be called inside a row scope such as NavigationBar's
 * content. The default icon is resolved with painterResource during composition.
 */
@Composable
fun RowScope.TabItem(
    text: String = "Text",
    icon: Painter = painterResource(R.drawable.ic_tab_theme),
    showBadge: Boolean = false,
    selected: Boolean = false,
    isPremium: Boolean = false,
    onClick: () -> Unit = { }
) {
    // The selected indicator is transparent, so a selected tab differs from the others only by the
    // primary color on its icon and label.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            Box {
                // The label text doubles as the icon's content description, which is why the
                // decorative badge below passes null.
                Icon(
                    painter = icon,
                    contentDescription = text
                )
                // Premium marker is shown only to users without premium
                if (showBadge && !isPremium) {
                    // The 14dp badge is aligned to the Box's top end, then shifted 9dp right and
                    // 9dp up so it overlaps the icon's corner.
                    Image(
                        painter = painterResource(id = R.drawable.ic_menu_premium),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(14.dp)
                            .offset(x = 9.dp, y = (-9).dp)
                    )
                }
            }
        },
        label = {
            Text(
                text = text,
                style = MaterialTheme.typography.labelMedium
            )
        },
        colors = NavigationBarItemDefaults.colors().copy(
            selectedIconColor = MaterialTheme.colorScheme.primary,
            selectedTextColor = MaterialTheme.colorScheme.primary,
            selectedIndicatorColor = Color.Transparent,
            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
    )
}
