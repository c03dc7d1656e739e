/*
 * Composes the video-list screen: a top bar whose title, back icon and actions switch on a shared
 * search flag, a tab row of folders, and a pager with one page per folder. The search holders
 * created here are passed to the slot classes, which read and write them through the helpers
 * below. A tab click animates the pager, and each pager page change writes the tab index back and
 * calls onTabChanged.
 */
package cn.jzvd.demo.ui.videoList

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import app.ui.AdaptiveBanner
import app.ui.emptyState
import components.PlayerBar
import app.ui.ScrollableTabRow
import app.ui.TabItem
import app.music.data.VideoFolder
import app.music.data.VideoItem
import kotlinx.coroutines.launch
import app.media2.FolderUtils
import app.media2.paddingValuesModifier

/**
 * Every read and write of the shared search holders goes through these helpers, so the slot
 * classes and this screen act on the same state objects, and each write triggers recomposition
 * wherever the value is read.
 */
internal fun getSearchQuery(value: MutableState<String>): String = value.value

internal fun setSearchQuery(value: MutableState<String>, data: String) {
    value.value = data
}

internal fun isSearchActive(value: MutableState<Boolean>): Boolean = value.value

internal fun setSearchActive(value: MutableState<Boolean>, data: Boolean) {
    value.value = data
}

private fun getSelectedTab(value: MutableIntState): Int = value.intValue

/**
 * A null folder list counts as zero pages, so the pager can exist before folders load without
 * indexing anything.
 */
private fun List<VideoFolder>?.pageCount(): Int = this?.size ?: 0

private fun setSelectedTab(value: MutableIntState, data: Int) {
    value.intValue = data
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListContent(
    enabled: Boolean,
    items: List<VideoFolder>?,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onSearchQuery: (String) -> Unit,
    onSortOrderClicked: () -> Unit,
    onTabChanged: () -> Unit,
    onVideoClicked: (Int, List<VideoItem>) -> Unit,
    onContextMenuClicked: (VideoItem) -> Unit,
    onFavoriteClicked: (VideoItem) -> Unit,
    onPlayerBarClicked: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The query uses plain remember while the search flag uses rememberSaveable, so after activity
    // recreation the bar can come back open with an empty query.
    val searchQuery = remember { mutableStateOf("") }
    val isSearchActive = rememberSaveable {
        mutableStateOf(false)
    }

    // Highlighted tab index, starting at 0 and not saved across recreation; it is written by tab
    // clicks and by pager page changes.
    val selectedTab = remember { mutableIntStateOf(0) }
    // The count lambda is read again as items changes, so loading folders grows the page count
    // without recreating the state.
    val pagerState = rememberPagerState(pageCount = { items.pageCount() })

    // System back mirrors the arrow icon: while search is open it only closes search and clears
    // the query, and a second back reaches onBackPressed.
    BackHandler {
        if (isSearchActive(isSearchActive)) {
            setSearchActive(isSearchActive, false)
            setSearchQuery(searchQuery, "")
        } else {
            onBackPressed()
        }
    }

    // Keyed on the query text, so it runs once with an empty string on first composition and again
    // for each distinct new value.
    LaunchedEffect(getSearchQuery(searchQuery)) {
        onSearchQuery(getSearchQuery(searchQuery))
    }

    // This also runs on first composition for page 0, so onTabChanged fires once before any swipe;
    // during an animated scroll currentPage can pass intermediate pages, each one rerunning this
    // block.
    LaunchedEffect(pagerState.currentPage) {
        setSelectedTab(selectedTab, pagerState.currentPage)
        onTabChanged()
    }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.surface)
            ) {
                TopAppBar(
                    title = { SearchBarSlot(isSearchActive, searchQuery)() },
                    navigationIcon = { SearchNavIconSlot(isSearchActive, onBackPressed, searchQuery)() },
                    actions = {
                        TopBarActionsSlot(enabled, onPremiumClicked, isSearchActive, searchQuery, onSortOrderClicked)()
                    }
                )

                ScrollableTabRow(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface),
                    getSelectedTab(selectedTab),
                    items?.map { folder ->
                        TabItem(FolderUtils.folderTitle(context, folder.path), FolderUtils.folderIcon(folder.path))
                    } ?: emptyList()
                ) { index, _ ->
                    setSelectedTab(selectedTab, index)
                    // Clicking tab 3 from page 0 highlights tab 3 at once, then animates; page
                    // changes reported mid-animation rewrite the index until it settles on 3.
                    coroutineScope.launch {
                        PagerScrollEffect(pagerState, index).run()
                    }
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant)
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .paddingValuesModifier(innerPadding)
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Null means folders are still loading and shows the spinner; an empty list shows the
            // empty-state view, given true while a query is typed; otherwise one pager page per
            // folder.
            if (items != null) {
                if (items.isEmpty()) {
                    emptyState(
                        getSearchQuery(searchQuery).isNotEmpty(),
                        R.drawable.ic_empty_videos,
                        R.string.label_empty_videos
                    )
                } else {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.weight(1f)
                    ) { page ->
                        VideoPageRenderer(
                            items,
                            onVideoClicked,
                            onContextMenuClicked,
                            onFavoriteClicked,
                            searchQuery
                        ).renderPage(this, page)
                    }
                }
            } else {
                // Folders not loaded yet: show a progress indicator
                Box(
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // The banner and player bar follow the content in every state; the loading box and
            // pager take weight(1f), which keeps these two at the bottom.
            AdaptiveBanner()
            PlayerBar(Modifier, onClick = onPlayerBarClicked)
        }
    }
}
