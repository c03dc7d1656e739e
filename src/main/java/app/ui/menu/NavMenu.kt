/*
 * Builds a 300dp-wide side-drawer menu as a column of icon-and-label rows, then a divider, then a
 * second group of rows and an optional gradient button. Every row and the button run
 * onDismissRequest first and then their own callback, so the host can close the drawer before it
 * acts. isVip picks the support label and hides the remove-ads button. showPersonalizedAds adds a
 * consent row. menuItem draws each row, and menuDivider draws the line between the two groups.
 */
package app.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media2.rippleClickable
import com.bpva.video.player.free.R

/**
 * Holds no state. Everything a tap does goes through the caller's lambdas. For example, tapping
 * Music calls onDismissRequest() and then onMusicClicked(), always in that order.
 */
@Composable
fun menuContent(
    isVip: Boolean,
    showPersonalizedAds: Boolean,
    onRemoveAdsClicked: () -> Unit,
    onVideosClicked: () -> Unit,
    onMusicClicked: () -> Unit,
    onStatusClicked: () -> Unit,
    onPremiumEditorClicked: () -> Unit,
    onFavoritesClicked: () -> Unit,
    onThemeClicked: () -> Unit,
    onSecretFolderClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onRateClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onConsentClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // fillMaxHeight lets the surface colour cover the whole drawer height. The 32dp vertical
    // padding keeps the first and last entries away from the edges.
    Column(
        modifier = Modifier
            .width(300.dp)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 32.dp),
    ) {
        // Rows appear top to bottom in the order they are declared here. Moving a call moves the
        // row on screen.
        menuItem(
            text = stringResource(R.string.videos),
            iconPainter = painterResource(R.drawable.ic_menu_videos),
            onClick = { onDismissRequest(); onVideosClicked() }
        )
        menuItem(
            text = stringResource(R.string.music),
            iconPainter = painterResource(R.drawable.ic_menu_music),
            onClick = { onDismissRequest(); onMusicClicked() }
        )
        menuItem(
            text = stringResource(R.string.menu_status),
            iconPainter = painterResource(R.drawable.ic_menu_status),
            onClick = { onDismissRequest(); onStatusClicked() }
        )
        menuItem(
            text = stringResource(R.string.menu_premium_editor),
            iconPainter = painterResource(R.drawable.ic_menu_premium_editor),
            onClick = { onDismissRequest(); onPremiumEditorClicked() }
        )
        menuItem(
            text = stringResource(R.string.favorites),
            iconPainter = painterResource(R.drawable.ic_menu_favorites),
            onClick = { onDismissRequest(); onFavoritesClicked() }
        )
        menuItem(
            text = stringResource(R.string.theme),
            iconPainter = painterResource(R.drawable.ic_menu_theme),
            onClick = { onDismissRequest(); onThemeClicked() }
        )
        menuItem(
            text = stringResource(R.string.menu_secret_folder),
            iconPainter = painterResource(R.drawable.ic_menu_secret_folder),
            onClick = { onDismissRequest(); onSecretFolderClicked() }
        )
        menuDivider()
        // The label comes from isVip. True gives the VIP support string and false gives the
        // standard one. The icon and callback stay the same in both cases.
        menuItem(
            text = stringResource(
                if (isVip) R.string.ph_vip_customer_support else R.string.ph_customer_support
            ),
            iconPainter = painterResource(R.drawable.ic_menu_customer_support),
            onClick = { onDismissRequest(); onSupportClicked() }
        )
        menuItem(
            text = stringResource(R.string.ph_rate_us),
            iconPainter = painterResource(R.drawable.ic_menu_rate_us),
            onClick = { onDismissRequest(); onRateClicked() }
        )
        menuItem(
            text = stringResource(R.string.menu_share),
            iconPainter = painterResource(R.drawable.ic_menu_share),
            onClick = { onDismissRequest(); onShareClicked() }
        )
        menuItem(
            text = stringResource(R.string.ph_privacy_policy),
            iconPainter = painterResource(R.drawable.ic_menu_privacy),
            onClick = { onDismissRequest(); onPrivacyClicked() }
        )
        menuItem(
            text = stringResource(R.string.ph_terms),
            iconPainter = painterResource(R.drawable.ic_menu_terms),
            onClick = { onDismissRequest(); onTermsClicked() }
        )
        // This row exists only while showPersonalizedAds is true. It reuses the privacy icon.
        if (showPersonalizedAds) {
            menuItem(
                text = stringResource(R.string.ph_personalized_ads),
                iconPainter = painterResource(R.drawable.ic_menu_privacy),
                onClick = { onDismissRequest(); onConsentClicked() }
            )
        }
        // Gradient "remove ads" button, shown only to non-VIP users
        if (!isVip) {
            // The 16dp padding comes first, so the clip and gradient are drawn inside that margin.
            // Clip comes before background, so the gradient takes the rounded shape. A 100dp
            // radius is more than half of the 48dp height, so both ends are fully round. The
            // transparent container colours let the gradient show through the button.
            Button(
                onClick = { onDismissRequest(); onRemoveAdsClicked() },
                modifier = Modifier
                    .padding(16.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(100.dp))
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFFE7B08),
                                Color(0xFFDCF000)
                            )
                        )
                    ),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The colour is set to black here, which replaces the content colour the button
                // would otherwise supply.
                Text(text = "Remove Ads", color = Color.Black, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * Draws one full-width row with an icon, a 12dp gap and a label. Padding is applied after
 * rippleClickable, so the click area set there spans the padded row. The caller's onClick runs
 * unchanged.
 */
@Composable
fun menuItem(
    text: String,
    iconPainter: Painter,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .rippleClickable { onClick() }
            .padding(vertical = 12.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services read only
        // the label next to it.
        Image(
            painter = iconPainter,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
        // onSurface matches the surface background that menuContent sets, so the label contrasts
        // with the drawer.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Draws a horizontal rule using a Spacer. The padding comes before height and background, so only
 * the inner 1dp strip is coloured. Vertical space works out to 15.5 + 1 + 15.5 = 32dp, with 16dp
 * side insets that line up with the row padding.
 */
@Composable
fun menuDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 15.5.dp)
            .height(1.dp)
            .background(MaterialTheme.colorScheme.outlineVariant)
    )
}
