package listeners

import model.VideoListInfo

/** The listing's side of its pages and its loader. */
interface VideoPathListener {
    fun launchAlbumPlayer(AllvideoPaths: ArrayList<String>, newPos: Int)

    fun launchAlbumPlayerDeferred(AllvideoPaths: ArrayList<String>, newPos: Int)

    fun onVideoListLoaded(videoListInfo: VideoListInfo)
}
