/*
 * Keeps process-wide audio effect state in one singleton and copies the shared effectSettings onto
 * platform BassBoost, Equalizer and Virtualizer instances. Each apply method first sets the
 * effect's enabled flag from effectSettings.enabled, then writes levels only if the effect is
 * enabled and this object still has control of it. Exceptions are printed and swallowed, so a
 * failing effect does not stop the caller. applyEqualizer can also rewrite effectSettings itself.
 */
package cn.jzvd.demo.ui.videoPlayer

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import androidx.media3.common.MediaItem
import app.media2.EqualizerHelper
import effects.EffectSettings
import playback.PlaybackSpeed
import playback.SleepTimer

object AudioEffects {
    var playerType: SleepTimer? = null
    var sessionId = 0
    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var virtualizer: Virtualizer? = null
    val listeners = mutableListOf<MediaItem>()
    var lastPosition: Long = -1
    var playbackSpeed: PlaybackSpeed = PlaybackSpeed.SPEED_1
    var effectSettings: EffectSettings = EffectSettings(false, 0, emptyList(), 0, 0)

    fun applyBassBoost(bassBoost: BassBoost) {
        try {
            bassBoost.enabled = AudioEffects.effectSettings.enabled
            if (bassBoost.enabled && bassBoost.hasControl()) {
                // A null strength setting falls back to strength 0.
                bassBoost.setStrength(AudioEffects.effectSettings.bassBoostStrength ?: 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyEqualizer(equalizer: Equalizer) {
        try {
            // When no band levels are stored yet, they are seeded from the equalizer's current
            // levels, so the first apply writes the device's own levels back.
            if (effectSettings.bandLevels.isEmpty()) {
                effectSettings = effectSettings.copy(
                    bandLevels = EqualizerHelper.run {
                        equalizer.getBandLevelsMap()
                    }
                )
            }
            equalizer.enabled = effectSettings.enabled
            if (equalizer.enabled && equalizer.hasControl()) {
                // A negative presetIndex skips the preset, while null counts as preset 0. For
                // example, -1 applies only the band levels and null applies preset 0 before them.
                if ((effectSettings.presetIndex ?: 0) >= 0) {
                    equalizer.usePreset((effectSettings.presetIndex ?: 0))
                }
                // Band levels are written after the preset, so they override it. The list position
                // becomes the band number: entry 2 sets band 2.
                for ((index, bandLevel) in effectSettings.bandLevels.withIndex()) {
                    equalizer.setBandLevel(index.toShort(), bandLevel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyVirtualizer(virtualizer: Virtualizer) {
        try {
            virtualizer.enabled = effectSettings.enabled
            if (virtualizer.enabled && virtualizer.hasControl()) {
                virtualizer.setStrength(effectSettings.virtualizerStrength ?: 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
