/*
 * Composable that renders GenreDetailsScreen's content with fixed sample inputs and no real
 * behavior behind any control.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable
import model.defaultSong

object GenreDetailsContent {
    @Composable
    fun Content() {
        // One default song, so the song list has exactly one row.
        val list = listOf(
            defaultSong()
        )
        // Every callback is an empty lambda, so clicks, sorting, shuffling and stopping do nothing
        // here.
        GenreDetailsScreen.GenreDetailsContent(isPlaying = true,
            albumTitle = "Title",
            hasCurrentSong = true,
            currentPlaylistSongs = list,
            onBackClick = { },
            onChooseSortClick = { },
            onPlayAllClick = { },
            onShuffleClick = { },
            onSongClick = { _, _ -> },
            onSongMoreClick = { },
            onStopClick = { }
        )
    }
}
