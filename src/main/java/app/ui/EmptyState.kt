/*
 * Lays out a centered empty-screen message in a full-size column: a cropped illustration, a text
 * line and an optional outlined action button. The text comes from descriptionRes unless
 * isEmptySearch is true, in which case the shared empty-search string is used instead. The button
 * appears only when actionTextRes is non-null, and its icon only when actionIconRes is also
 * non-null. onAction is called only from the button's click.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

@Composable
fun emptyState(
    isEmptySearch: Boolean,
    @DrawableRes imageRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes actionTextRes: Int? = null,
    @DrawableRes actionIconRes: Int? = null,
    onAction: () -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(width = 178.dp, height = 128.dp),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(52.dp))

        Text(
            text = if (isEmptySearch) {
                stringResource(id = R.string.label_empty_search)
            } else {
                stringResource(id = descriptionRes)
            },
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(16.dp))

        actionTextRes?.let {
            // Modifier order matters here: fillMaxWidth takes the full column width, padding
            // removes 16dp on each side, then widthIn caps what remains at 320dp. For example, on
            // a 400dp screen the column's padding leaves 368dp and the button padding leaves
            // 336dp, so the cap brings the button to 320dp; on narrower screens the cap has no
            // effect.
            OutlinedButton(
                onClick = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .widthIn(max = 320.dp)
                    .height(48.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                colors = ButtonDefaults.outlinedButtonColors().copy(
                    contentColor = MaterialTheme.colorScheme.primary
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    actionIconRes?.let {
                        Icon(painterResource(id = it), contentDescription = null)
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Here it is actionTextRes again, because the inner let for the icon has
                    // already closed.
                    Text(
                        text = stringResource(id = it),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        } ?: run {
            // With no button, this 48dp gap equals the button's height, so the image and text sit
            // at the same vertical position whether or not an action is given.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
