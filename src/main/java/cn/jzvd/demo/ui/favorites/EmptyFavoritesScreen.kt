/*
 * Draws the empty-favorites placeholder: a centered image, a message, a gap and an outlined button
 * that calls the caller's callback. The button's inner row comes from the lambda in
 * FavoritesAddButtonSingletons, which in turn holds a preview that renders this screen.
 */
package cn.jzvd.demo.ui.favorites

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

/**
 * onAddClicked is passed straight to the button's onClick, so whatever it does runs on each tap.
 */
@Composable
fun showEmptyFavorites(
    onAddClicked: () -> Unit,
) {
    // The column fills the width but wraps its height, so vertical centering only takes effect
    // when the parent gives it a minimum height.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_empty_favorites),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.empty_favorites_text),
            modifier = Modifier.padding(horizontal = 50.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Modifiers apply in order: height(48.dp) fixes the height first, so the later size
        // request cannot make the button taller than 48 dp.
        OutlinedButton(
            onClick = onAddClicked,
            modifier = Modifier
                .height(48.dp)
                .padding(horizontal = 16.dp)
                .size(380.dp, 380.dp),
            colors = ButtonDefaults.outlinedButtonColors().copy(
                contentColor = MaterialTheme.colorScheme.outline,
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            content = FavoritesAddButtonSingletons.addButtonContent,
        )
    }
}
