/*
 * Maps each music list category to the string and drawable resources for its empty state. Both
 * functions are exhaustive when expressions over the enum with no else branch, so a new category
 * will not compile until it has a branch in each.
 */
package cn.jzvd.demo.ui.musicList

import com.bpva.video.player.free.R

/**
 * Returns a string resource id. The ARTIST value maps to the plural "artists" label.
 */
fun MusicListCategory.emptyLabelRes(): Int {
    return when (this) {
        MusicListCategory.SONGS -> R.string.label_empty_tab_all_songs
        MusicListCategory.ALBUMS -> R.string.label_empty_tab_albums
        MusicListCategory.ARTIST -> R.string.label_empty_tab_artists
        MusicListCategory.PLAYLIST -> R.string.label_empty_tab_playlists
        MusicListCategory.FOLDERS -> R.string.label_empty_tab_folders
        MusicListCategory.RECENT -> R.string.label_empty_tab_recent
        MusicListCategory.GENRES -> R.string.label_empty_tab_genres
    }
}

/**
 * Returns a drawable resource id. It pairs one-to-one with emptyLabelRes for the same category.
 */
fun MusicListCategory.emptyIconRes(): Int {
    return when (this) {
        MusicListCategory.SONGS -> R.drawable.ic_empty_songs
        MusicListCategory.ALBUMS -> R.drawable.ic_empty_albums
        MusicListCategory.ARTIST -> R.drawable.ic_empty_artists
        MusicListCategory.PLAYLIST -> R.drawable.ic_empty_playlists
        MusicListCategory.FOLDERS -> R.drawable.ic_empty_folders
        MusicListCategory.RECENT -> R.drawable.ic_empty_recents
        MusicListCategory.GENRES -> R.drawable.ic_empty_genres
    }
}
