package musiclist

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.demo.services.MusicService
import model.VideoListInfo
import scanner.VideoScanner
import shared.SharedVideoState
import videolist.PathAdapter

/** The listing's music page: the device's audio files; a tap plays them from there in the music service. */
class MusicListView(context: Context) : RecyclerView(context) {
    private val pathAdapter = PathAdapter({ position ->
        context.startService(
            Intent(context, MusicService::class.java)
                .putStringArrayListExtra("paths", ArrayList(SharedVideoState.musicList.orEmpty()))
                .putExtra("index", position)
        )
    })

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = pathAdapter
        SharedVideoState.musicAdapter = pathAdapter
    }

    /** Each load of the videos reads the audio files again. */
    fun setVideoListInfo(info: VideoListInfo) {
        SharedVideoState.musicList = ArrayList(VideoScanner.search(context, false, ""))
        pathAdapter.updateList(SharedVideoState.musicList)
    }
}
