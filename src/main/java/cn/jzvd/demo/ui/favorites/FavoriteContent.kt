/*
 * Shows a favorites screen from a nullable list of videos: null shows a spinner, an empty list
 * shows an add prompt, and anything else shows a lazy list of rows. Local state tracks whether
 * search is open and what the query text is. A keyed effect sends each query change to the caller
 * through onSearchQuery, and the caller supplies the resulting files. Back navigation closes
 * search before leaving the screen. Below the list sit a banner and a player bar.
 */
package cn.jzvd.demo.ui.favorites

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bpva.video.player.free.R
import components.PlayerBar
import app.ui.SearchBar
import app.music.data.VideoItem
import app.ui.AdaptiveBanner
import app.media2.paddingValuesModifier
import app.ui.VideoListItem

/**
 * The top bar changes with state: it shows a title or a search bar, and its actions depend on
 * isPremium and on whether files has entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteContent(
    isPremium: Boolean,
    files: List<VideoItem>?,
    onBackPressed: () -> Unit,
    onPremiumClicked: () -> Unit,
    onSortOrderClicked: () -> Unit,
    onSearchQuery: (String) -> Unit,
    onMenuClicked: (VideoItem) -> Unit,
    onFileClicked: (Int, List<VideoItem>) -> Unit,
    onAddClicked: () -> Unit,
    onPlayerBarClicked: () -> Unit
) {
    // isSearchActive is saved across recreation, but searchQuery is only remembered. After
    // recreation, search can therefore be open with an empty query.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }

    // The system back press first closes search and clears searchQuery, and that clearing reaches
    // the caller through the LaunchedEffect. onBackPressed runs only when search is already
    // closed.
    BackHandler {
        if (isSearchActive) {
            isSearchActive = false
            searchQuery = ""
        } else {
            onBackPressed.invoke()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchActive) {
                        SearchBar(
                            query = searchQuery,
                            onQueryChange = { searchQuery = it },
                            onSearchClosed = {
                                searchQuery = ""
                                isSearchActive = false
                            }
                        )
                    } else {
                        Text(text = stringResource(R.string.favorites))
                    }
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (isSearchActive) {
                                // The arrow closes search and calls onSearchQuery with an empty
                                // string directly, leaving searchQuery as it is.
                                isSearchActive = false
                                onSearchQuery("")
                            } else {
                                onBackPressed()
                            }
                        },
                        content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    )
                },
                actions = {
                    if (!isSearchActive) {
                        // The star action appears only for non-premium users, and only while
                        // search is closed.
                        if (!isPremium) {
                            IconButton(
                                onClick = onPremiumClicked,
                                content = { Icon(imageVector = Icons.Filled.Star, contentDescription = null) }
                            )
                        }
                        // The comparison with true treats a null list like an empty one, so search
                        // and sort appear only once at least one file is loaded.
                        if (files?.isNotEmpty() == true) {
                            IconButton(
                                onClick = { isSearchActive = true },
                                content = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) }
                            )
                            IconButton(
                                onClick = onSortOrderClicked,
                                content = { Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = null) }
                            )
                        }
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .paddingValuesModifier(paddingValues)
        ) {
            // weight(1f) gives this column the height left over after the banner and player bar,
            // which keeps both of them at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // A null value here stands for loading and is kept separate from an empty result.
                files.let { mp4Files ->
                    if (mp4Files == null) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else if (mp4Files.isEmpty()) {
                        // Receives onAddClicked so the empty state can lead the user to add
                        // favorites.
                        showEmptyFavorites(onAddClicked)
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxHeight(),
                            contentPadding = PaddingValues(vertical = 8.dp)
                        ) {
                            // Each row passes its own index together with the whole list shown.
                            // For example, tapping the third row calls onFileClicked with 2 and
                            // mp4Files. The favorite button is hidden, so its handler does
                            // nothing.
                            itemsIndexed(mp4Files) { index, file ->
                                VideoListItem(
                                    filePath = file.path,
                                    fileName = file.name,
                                    fileSize = file.size,
                                    duration = file.duration,
                                    showFavoriteButton = false,
                                    isFavorite = file.isFavorite,
                                    onClick = { onFileClicked.invoke(index, mp4Files) },
                                    onFavoriteClicked = {},
                                    onMenuClicked = { onMenuClicked(file) }
                                )
                            }
                        }
                    }
                }
            }
            // The banner and player bar sit outside the weighted column, so they show in all three
            // list states.
            AdaptiveBanner()
            PlayerBar(modifier = Modifier, onClick = onPlayerBarClicked)
        }
    }
    // Keyed on searchQuery, the effect runs on first composition with an empty string and again
    // after every edit. This means the caller also receives the initial empty query.
    LaunchedEffect(searchQuery) {
        onSearchQuery(searchQuery)
    }
}
