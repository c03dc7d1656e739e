package app.music.data

/**
 * The unnamed false fills VideoItem's eighth parameter, which this entity does not store.
 */
fun RecentVideoEntity.toVideo()= VideoItem(
    id = this.videoId,
    contentUrl= this.path,
    title = this.name,
    size = this.size,
    duration = this.duration,
    width = this.width,
    height =this.height,
    false,
    lastModified = this.lastModified
)
