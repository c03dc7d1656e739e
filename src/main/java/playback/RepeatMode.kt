package playback

import androidx.annotation.DrawableRes
import com.bpva.video.player.free.R

/** The music player's repeat button: off, the whole queue, or the current song. */
enum class RepeatMode(@DrawableRes val icon: Int) {
    OFF(R.drawable.repeat_off_icon),
    ALL(R.drawable.repeat_icon_on),
    ONE(R.drawable.repeat_one_icon);

    fun getNextMode(): RepeatMode = entries[(ordinal + 1) % entries.size]
}
