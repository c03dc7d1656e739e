/*
 * Folders defaults to null, which is a different value from an empty list.
 */
package cn.jzvd.demo.ui.videoList

import app.music.data.VideoFolder

data class VideoListUIState(
    val folders: List<VideoFolder>? = null,
)
