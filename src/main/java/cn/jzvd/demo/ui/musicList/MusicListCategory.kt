package cn.jzvd.demo.ui.musicList

import app.music.sort.SortType

/** The tabs of the music library, with what each can be sorted by. */
enum class MusicListCategory(val sortTypes: List<SortType>) {
    SONGS(listOf(SortType.SONG_NAME, SortType.ALBUM_NAME, SortType.ARTIST_NAME)),
    ALBUMS(listOf(SortType.ALBUM_NAME, SortType.ARTIST_NAME, SortType.SONG_NUMBER)),
    ARTIST(listOf(SortType.ARTIST_NAME, SortType.SONG_NUMBER, SortType.ALBUM_NUMBER)),
    PLAYLIST(emptyList()),
    FOLDERS(listOf(SortType.FOLDER_NAME, SortType.SONG_NUMBER)),
    RECENT(emptyList()),
    GENRES(listOf(SortType.GENRE_NAME, SortType.SONG_NUMBER)),
}
