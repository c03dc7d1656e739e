/*
 * Lays out the player menu as a horizontally scrollable row of IconTextButton entries: rotate,
 * repeat, subtitles, an optional popup entry and a trailing more entry. Each entry's selected
 * state and click handler come from the caller. Apart from the scroll position, this composable
 * keeps no state, so the caller must flip the flags in response to the callbacks.
 */
package cn.jzvd.demo.ui.videoPlayer

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R

@Composable
fun drawVideoMenu(
    modifier: Modifier,
    rotate: Boolean,
    repeat: Boolean,
    subtitles: Boolean,
    pip: Boolean,
    showPip: Boolean,
    onRotateClicked: () -> Unit,
    onRepeatClicked: () -> Unit,
    onSubtitlesClicked: () -> Unit,
    onPipClicked: () -> Unit,
    onMoreClicked: () -> Unit
) {
    // rememberScrollState keeps the scroll offset across recompositions, so buttons wider than the
    // screen can be scrolled into view.
    Row(
        modifier
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 0.dp, horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.Top,
    ) {
        IconTextButton(
            icon = R.drawable.ic_rotate,
            text = stringResource(R.string.menu_rotate),
            selected = rotate,
            onClick = onRotateClicked
        )
        IconTextButton(
            icon = R.drawable.ic_repeat,
            text = stringResource(R.string.repeat),
            selected = repeat,
            onClick = onRepeatClicked
        )
        IconTextButton(
            icon = R.drawable.ic_subtitles,
            text = stringResource(R.string.subtitles),
            selected = subtitles,
            onClick = onSubtitlesClicked
        )
        // showPip decides whether the popup entry exists, while pip only marks it selected. When
        // showPip is false, the row has four buttons instead of five.
        if (showPip) {
            IconTextButton(
                icon = R.drawable.ic_pip,
                text = stringResource(R.string.popup),
                selected = pip,
                onClick = onPipClicked
            )
        }
        Spacer(Modifier.weight(1f))
        // The more entry is never drawn as selected.
        IconTextButton(
            R.drawable.ic_more,
            text = stringResource(R.string.more),
            selected = false,
            onClick = onMoreClicked
        )
    }
}
