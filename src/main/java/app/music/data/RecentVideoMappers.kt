package app.music.data

/**
 * isFavorite is left false, since this entity does not store it.
 */
fun RecentVideoEntity.toVideo()= VideoItem(
    id = this.videoId,
    path = this.path,
    name = this.name,
    size = this.size,
    duration = this.duration,
    width = this.width,
    height =this.height,
    dateModified = this.lastModified
)
