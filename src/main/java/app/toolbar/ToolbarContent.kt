package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.menu.menuContent

/**
 * Shared composable lambdas for the toolbar.
 */
internal object ToolbarContent {
    
    /**
     * App name as a full-width title text.
     */
    val titleContent: @Composable () -> Unit = {
        TitleContent.render()
    }
    
    /**
     * Menu icon.
     */
    val menuTextContent: @Composable (() -> Unit) = {
        MenuTextContent.render()
    }
    
    /**
     * Premium icon image.
     */
    val premiumIconContent: @Composable (() -> Unit) = {
        PremiumIconContent.render()
    }
    
    /**
     * Action items with no-op callbacks.
     */
    val tabRowContent: @Composable () -> Unit = {
        TabRowContent.render()
    }
    
    /**
     * Surface wrapping [tabRowContent].
     */
    val topBarContent: @Composable () -> Unit = {
        TopBarContent.render()
    }
    
    /**
     * Encapsulates title content rendering.
     */
    private object TitleContent {
        @Composable
        fun render() {
            // Center alignment only shows because the text fills the full width; at its natural
            // width there is no spare room to center in.
            Text(
                text = stringResource(com.bpva.video.player.free.R.string.app_name),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
    
    /**
     * Encapsulates menu icon rendering.
     */
    private object MenuTextContent {
        @Composable
        fun render() {
            // The description is what accessibility services announce for this icon.
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = "Menu"
            )
        }
    }
    
    /**
     * Encapsulates premium icon content rendering.
     */
    private object PremiumIconContent {
        @Composable
        fun render() {
            // Size is applied before padding, so the slot stays 48dp while the image draws in 48 -
            // 2 × 8 = 32dp.
            Image(
                painter = painterResource(com.bpva.video.player.free.R.drawable.ic_menu_premium),
                contentDescription = "Premium",
                modifier = Modifier
                    .size(48.dp)
                    .padding(8.dp)
            )
        }
    }

    /**
     * Encapsulates action items rendering.
     */
    private object TabRowContent {
        @Composable
        fun render() {
            // Arguments are positional, so their order must match the menuContent parameter list:
            // two flags, then fifteen callbacks that do nothing when tapped.
            menuContent(
                false,
                true,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            )
        }
    }

    /**
     * Encapsulates top bar content rendering.
     */
    private object TopBarContent {
        @Composable
        fun render() {
            // Reads tabRowContent when it composes, so it renders the same action items as that
            // lambda.
            Surface(
                content = tabRowContent,
            )
        }
    }
}
