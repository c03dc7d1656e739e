/*
 * Supplies the shared label for add-songs buttons. It is a composable lambda that draws an icon,
 * an 8 dp gap and a localized caption, vertically centered in an inner Row.
 */
package cn.jzvd.demo.ui.playlist

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

object AddSongButtons {

    /**
     * Typed with a RowScope receiver, so it fits a button's content slot directly or can be
     * invoked with a caller's own scope.
     */
    val addSongButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The caption beside the icon already names the action, so the icon has no content
            // description.
            Icon(
                painter = painterResource(R.drawable.ic_add_song),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(stringResource(R.string.add_songs))
        }
    }

}
