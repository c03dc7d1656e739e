package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bpva.video.player.free.R

/**
 * A horizontally scrollable row of tabs that scrolls the selected tab into view.
 *
 * @param selectedTabIndex the index of the currently selected tab
 * @param tabs the tabs inside this tab row
 * @param onTabClicked called with the index and the tab that was clicked
 */
@Composable
fun ScrollableTabRow(
	modifier: Modifier = Modifier,
	selectedTabIndex: Int,
	tabs: List<TabItem>,
	onTabClicked: (Int, TabItem) -> Unit
) {
	val scrollState = rememberLazyListState()

	// Scroll to the selected tab
	LaunchedEffect(selectedTabIndex) {
		// Reads the layout from the last frame, so positions are those from before this index was
		// selected.
		val selectedTabVisibleItemInfo = scrollState.layoutInfo.visibleItemsInfo
			.firstOrNull { it.index == selectedTabIndex }
		if (selectedTabVisibleItemInfo == null) {
			// The selected tab is not visible at all
			scrollState.scrollToItem(index = selectedTabIndex, scrollOffset = 0)
		} else {
			// The selected tab is visible, but may be cut off at either edge.
			val startInView = selectedTabVisibleItemInfo.offset >= 0
			// The end of the tab lies beyond the viewport when its offset plus its size exceeds
			// viewportEndOffset.
			if (selectedTabVisibleItemInfo.offset + selectedTabVisibleItemInfo.size
				> scrollState.layoutInfo.viewportEndOffset
			) {
				// The end of the selected tab is cut off
				scrollState.scrollBy(
					(selectedTabVisibleItemInfo.offset + selectedTabVisibleItemInfo.size
						- scrollState.layoutInfo.viewportEndOffset).toFloat()
				)
			}
			// startInView was taken before any scroll above, so this check uses the original
			// layout.
			if (!startInView) {
				// The start of the selected tab is cut off
				scrollState.scrollToItem(index = selectedTabIndex, scrollOffset = 0)
			}
		}
	}

	LazyRow(state = scrollState, modifier = modifier.height(48.dp)) {
		// The click lambda is remembered per callback, index and tab, so the same instance is
		// reused until one of them changes.
		itemsIndexed(tabs) { index, tab ->
			Tab(
				selected = index == selectedTabIndex,
				text = tab.title,
				icon = painterResource(tab.iconRes),
				onClick = remember(onTabClicked, index, tab) {
					{ onTabClicked(index, tab) }
				}
			)
		}
	}
}


/** One tab of [ScrollableTabRow]: its label and icon. */
data class TabItem(val title: String, @DrawableRes val iconRes: Int)

@Composable
fun Tab(
	selected: Boolean = false,
	text: String = "Text",
	icon: Painter = painterResource(id = R.drawable.ic_tab_theme),
	onClick: () -> Unit = {}
) {
	// The content argument resolves this call to the Material 3 Tab, not to this function.
	Tab(
		selected = selected,
		onClick = onClick,
		content = {
			ConstraintLayout(Modifier.wrapContentSize()) {
				val (rowRef, indicatorRef) = createRefs()
				Row(
					modifier = Modifier
						.padding(horizontal = 16.dp ,vertical = 12.dp)
						.constrainAs(rowRef) {
							start.linkTo(parent.start)
							end.linkTo(parent.end)
							top.linkTo(parent.top)
							bottom.linkTo(parent.bottom)
						},
					verticalAlignment = Alignment.CenterVertically
				) {
					Image(
						painter = icon,
						contentDescription = text
					)
					Spacer(Modifier.width(8.dp))
					Text(
						text = text,
						color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
						style = MaterialTheme.typography.labelLarge
					)
				}
				//indicator
				if (selected)
					// Only the selected tab composes the indicator. It is pinned to the bottom and
					// spans exactly the row's width.
					Spacer(
						Modifier
							.height(2.dp)
							.background(MaterialTheme.colorScheme.primary)
							.constrainAs(indicatorRef) {
								start.linkTo(rowRef.start)
								end.linkTo(rowRef.end)
								bottom.linkTo(parent.bottom)
								width = Dimension.fillToConstraints
							})
			}
		}
	)
}
