/*
 * Provides ready-made composable lambdas for the music list: toolbar icons, plus a rendering of
 * MusicListScreen filled with fixed data. The icon lambdas wrap Material Icon with either a
 * built-in vector or a drawable painter. The tabs lambda passes every MusicListCategory entry as a
 * tab, one default item per content list, and function references to the private handlers, which
 * do nothing, so interactions have no effect. topBar places that same tabs lambda inside a
 * Surface.
 */
package cn.jzvd.demo.ui.musicList

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bpva.video.player.free.R
import app.music.data.Album
import app.music.data.Artist
import app.music.data.Genre
import app.music.data.MusicFolder
import app.music.data.Playlist
import app.music.data.Song2
import music.defaultAlbum
import music.defaultArtist
import music.defaultFolder
import music.defaultGenre
import music.defaultPlaylist
import music.defaultSong

/**
 * As a Kotlin object, its lambdas are created once and shared by every caller.
 */
object MusicListComposables {

    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
        )
    }

    val sortIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sort_order),
            contentDescription = "Sort",
        )
    }

    /**
     * Color.Unspecified turns off Icon's default tint from the local content color, so the
     * drawable keeps its own colors.
     */
    val premiumIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu_premium),
            contentDescription = "Premium",
            tint = Color.Unspecified,
        )
    }

    /**
     * The AutoMirrored arrow is flipped in right-to-left layouts, so "back" points the right way
     * there.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Default.ArrowBack,
            contentDescription = "Back",
        )
    }

    /**
     * These empty handlers exist only to be passed as function references to MusicListScreen. Each
     * signature must match the matching MusicListScreen parameter type, or the references below
     * will not compile.
     */
    private fun onEmptyAction() {}
    private fun onDismiss() {}
    private fun onEntryChange(album: Album) {}
    private fun onSelectionChange(artist: Artist) {}
    private fun onOptionChange(folder: MusicFolder) {}
    private fun onFilterChange(genre: Genre) {}
    private fun onPlaylistChange(playlist: Playlist) {}
    private fun onPositionMove(songs: List<Song2>, toPosition: Int) {}
    private fun onSongsReorder(songs: List<Song2>) {}
    private fun onSongsDelete(songs: List<Song2>) {}
    private fun onSongsAdd(songs: List<Song2>) {}
    private fun onSongRename(song: Song2, newName: String) {}
    private fun onSongPlay(song: Song2) {}
    private fun onSongRemove(song: Song2) {}
    private fun onPlaylistRename(playlist: Playlist, newName: String) {}
    private fun onPlaylistDelete(playlist: Playlist) {}
    private fun onSongsAddToPlaylist(songs: List<Song2>, playlist: Playlist) {}
    private fun onPlaylistCreate(songs: List<Song2>, name: String) {}
    private fun onClearSelection() {}

    private fun onTabSelected(tab: MusicListCategory) {}
    private fun onTabReselected(tab: MusicListCategory) {}
    private fun onQueryChange(query: String) {}

    /**
     * Each content list holds exactly one item from its music default factory, except recentSongs,
     * which is empty. isEmpty and showFastScroller are fixed to false.
     */
    val tabs: @Composable () -> Unit = {
        MusicListScreen(
            isEmpty = false,
            showFastScroller = false,
            tabs = MusicListCategory.entries,
            songs = listOf(defaultSong()),
            albums = listOf(defaultAlbum()),
            artists = listOf(defaultArtist()),
            folders = listOf(defaultFolder()),
            genres = listOf(defaultGenre()),
            recentSongs = emptyList(),
            playlists = listOf(defaultPlaylist()),
            onEmptyAction = ::onEmptyAction,
            onDismiss = ::onDismiss,
            onTabSelected = ::onTabSelected,
            onTabReselected = ::onTabReselected,
            onQueryChange = ::onQueryChange,
            onEntryChange = ::onEntryChange,
            onSelectionChange = ::onSelectionChange,
            onOptionChange = ::onOptionChange,
            onFilterChange = ::onFilterChange,
            onPlaylistChange = ::onPlaylistChange,
            onPositionMove = ::onPositionMove,
            onSongsReorder = ::onSongsReorder,
            onSongsDelete = ::onSongsDelete,
            onSongsAdd = ::onSongsAdd,
            onSongRename = ::onSongRename,
            onSongPlay = ::onSongPlay,
            onSongRemove = ::onSongRemove,
            onPlaylistRename = ::onPlaylistRename,
            onPlaylistDelete = ::onPlaylistDelete,
            onSongsAddToPlaylist = ::onSongsAddToPlaylist,
            onPlaylistCreate = ::onPlaylistCreate,
            onClearSelection = ::onClearSelection,
        )
    }

    /**
     * Surface provides a background and content color for the tabs lambda, which it receives
     * directly as its content.
     */
    private val topBar: @Composable () -> Unit = {
        Surface(
            content = tabs,
        )
    }
}
