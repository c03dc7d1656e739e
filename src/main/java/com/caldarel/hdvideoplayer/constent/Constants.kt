package com.caldarel.hdvideoplayer.constent

import androidx.lifecycle.MutableLiveData
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.ui.videos.model.Video

/** How video lists are shown: 0 list, 1 grid. The splash loads it from AppPreference. */
val VIEW_TYPE = MutableLiveData<Int>()

/** How video lists are sorted. The splash loads it from AppPreference. */
val SORT_TYPE = MutableLiveData<Int>()

/** The songs of the album or artist (or vault folder) that the audio player plays from. */
val albumandartistCollection = ArrayList<Audio>()

/** True while a song started from the vault is being handed to the audio player. */
var fromVault = false

/** The list the video player plays; the screens that open the player fill it. */
var videolistglobal: List<Video> = emptyList()

@JvmName("putVideolistglobal")
fun setVideolistglobal(list: List<Video>) {
    videolistglobal = list
}

/** The watch-history list the video player plays from when it is opened with `ishistory`. */
var videosHistoryList: List<Entities>? = null

@JvmName("readVideosHistoryList")
fun getVideosHistoryList(): List<Entities>? = videosHistoryList

@JvmName("putVideosHistoryList")
fun setVideosHistoryList(list: List<Entities>?) {
    videosHistoryList = list
}

/** Whether the vault is picking videos (true) or audio (false). */
var isVideo = false
    private set

@JvmName("putIsvideo")
fun setIsvideo(video: Boolean) {
    isVideo = video
}

/** Whether the splash screen is the one starting the app; the home screen clears it. */
var isSplash = false
    private set

@JvmName("putSplash")
fun setSplash(splash: Boolean) {
    isSplash = splash
}
