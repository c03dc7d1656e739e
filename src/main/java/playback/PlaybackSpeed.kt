/*
 * Ten speeds from 0.25 to 4 in ascending order, each holding its multiplier as a float, and every
 * entry returns the same speed icon.
 */
package playback

import androidx.annotation.DrawableRes
import com.bpva.video.player.free.R

/** The speeds the players offer. */
enum class PlaybackSpeed(val speed: Float) {
    SPEED_0_25(0.25f),
    SPEED_0_5(0.5f),
    SPEED_0_75(0.75f),
    SPEED_1(1f),
    SPEED_1_25(1.25f),
    SPEED_1_5(1.5f),
    SPEED_1_75(1.75f),
    SPEED_2(2f),
    SPEED_3(3f),
    SPEED_4(4f);

    @get:DrawableRes
    val icon: Int get() = R.drawable.ic_player_speed
}
