/*
 * Edits the audio effect settings in a bottom sheet. A local Compose copy of
 * AudioEffects.effectSettings drives the sheet. Every change goes through update, which replaces
 * the copy, stores it back on AudioEffects and re-applies the equalizer, bass boost and
 * virtualizer, each only where it exists.
 */
package cn.jzvd.demo.ui.videoPlayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.album.EqualizerBottomSheet
import app.media2.EqualizerHelper.getBandLevelRangeFloat
import app.media2.EqualizerHelper.getBandLevelsMap
import app.media2.EqualizerHelper.getLabelBandsMap
import app.media2.EqualizerHelper.getPresets
import app.media2.EqualizerHelper.usePresetSafe
import effects.EffectSettings

/**
 * The equalizer of the service's audio session (AudioEffects), shown by the video and the music player;
 * its settings stay for the next session.
 */
@Composable
fun EqualizerSheet(onEnabled: (Boolean) -> Unit, onDismiss: () -> Unit) {
    val equalizer = AudioEffects.equalizer
    // Remembered, so the sheet reads the shared settings only when it is first composed and
    // afterwards works from its own copy.
    var settings by remember { mutableStateOf(AudioEffects.effectSettings) }
    // Each change re-applies all three effects, not only the one that was edited.
    fun update(change: (EffectSettings) -> EffectSettings) {
        settings = change(settings)
        AudioEffects.effectSettings = settings
        equalizer?.let(AudioEffects::applyEqualizer)
        AudioEffects.bassBoost?.let(AudioEffects::applyBassBoost)
        AudioEffects.virtualizer?.let(AudioEffects::applyVirtualizer)
    }
    // Strengths are scaled to slider steps by strength * 19 / 1000 with integer division: 1000
    // gives 19, 500 gives 9, and null gives 0. A null preset shows as preset 0. The band levels
    // shown are the stored ones, or the equalizer's current levels when none are stored. A band
    // edit starts from those same levels and changes nothing for a band index past the end of the
    // list.
    EqualizerBottomSheet(
        enabled = settings.enabled,
        equalizerPresets = equalizer.getPresets(),
        preset = settings.presetIndex ?: 0,
        bands = equalizer.getLabelBandsMap(),
        bandsLevels = settings.bandLevels.ifEmpty { equalizer.getBandLevelsMap() }.map { it.toFloat() },
        bandsRange = equalizer.getBandLevelRangeFloat(),
        bassBoostProgress = (settings.bassBoostStrength ?: 0) * 19 / 1000,
        virtualizerProgress = (settings.virtualizerStrength ?: 0) * 19 / 1000,
        onEnabled = { enabled ->
            update { it.copy(enabled = enabled) }
            onEnabled(enabled)
        },
        onPresetSelected = { preset ->
            // a device preset sets the bands: their levels are read back from the equalizer
            equalizer.usePresetSafe(preset)
            update { it.copy(presetIndex = preset, bandLevels = equalizer.getBandLevelsMap()) }
        },
        onBandLevelChanged = { band, level ->
            update { it.copy(bandLevels = it.bandLevels.ifEmpty { equalizer.getBandLevelsMap() }.toMutableList().also { levels -> if (band < levels.size) levels[band.toInt()] = level }) }
        },
        onBassBoostChanged = { strength -> update { it.copy(bassBoostStrength = strength) } },
        onVirtualizerValueChanged = { strength -> update { it.copy(virtualizerStrength = strength) } },
        onDismiss = onDismiss,
    )
}
