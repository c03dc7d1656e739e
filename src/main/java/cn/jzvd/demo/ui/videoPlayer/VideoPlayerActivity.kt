package cn.jzvd.demo.ui.videoPlayer

import androidx.activity.ComponentActivity

/** The video player screen that the playback service's session opens; its content comes with the screens. */
class VideoPlayerActivity : ComponentActivity()
