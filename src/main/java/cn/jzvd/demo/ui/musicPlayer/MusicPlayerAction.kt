/*
 * Defines the closed set of actions the music player screen can issue, as one sealed hierarchy.
 * Parameterless commands are singleton data objects, and commands that need input are data classes
 * carrying it, such as a repeat mode, a seek position, a speed, or a song list.
 */
package cn.jzvd.demo.ui.musicPlayer

import app.music.data.Song2
import playback.PlaybackSpeed
import playback.RepeatMode

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an `else` branch, so
 * adding a new subclass makes every such exhaustive `when` fail to compile until the new case is
 * handled.
 */
sealed class MusicPlayerAction {
    /** 切换播放/暂停 */
    data object TogglePlay : MusicPlayerAction()

    /** 下一首 */
    data object Next : MusicPlayerAction()

    /** 上一首 */
    data object Prev : MusicPlayerAction()

    /** 切换循环模式 */
    data class Repeat(val mode: RepeatMode) : MusicPlayerAction()

    /** 切换随机 */
    data class Shuffle(val enabled: Boolean) : MusicPlayerAction()

    /** 跳转到指定进度 */
    data class SeekTo(val progress: Long) : MusicPlayerAction()

    /** 更新播放进度 */
    data object UpdateProgress : MusicPlayerAction()

    /** 切换播放速度 */
    data class ChangeSpeed(val speedType: PlaybackSpeed) : MusicPlayerAction()

    /** 显示播放队列 */
    data object ShowQueue : MusicPlayerAction()

    /** 显示均衡器 */
    data object ShowEqualizer : MusicPlayerAction()

    /** 显示播放倍速弹窗 */
    data class ShowSpeedDialog(private val currentSpeed: Float) : MusicPlayerAction()

    /** 显示加入歌单选择弹窗 */
    data class ShowPlaylistDialog(val songs: List<Song2>) : MusicPlayerAction()

    /** 显示添加到播放队列弹窗 */
    data class ShowAddToQueue(val songs: List<Song2>) : MusicPlayerAction()

    /** 若为当前播放歌单则更新播放队列 */
    data class UpdateQueueIfCurrentPlaylist(val playlistId: Long, val songs: List<Song2>) : MusicPlayerAction()
}
