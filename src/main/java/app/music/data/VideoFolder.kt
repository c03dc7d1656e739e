package app.music.data

/** A folder of videos: a directory's path, or "all" or "recent". */
data class VideoFolder(
        val path: String,
        val videos: List<VideoItem>,
)

/** The folder with each video marked as a favourite when its id is among the favourites. */
fun VideoFolder.withFavorites(favorites: List<VideoItem>): VideoFolder {
    val ids = favorites.mapTo(HashSet()) { it.id }
    return copy(videos = videos.map { it.copy(isFavorite = it.id in ids) })
}
