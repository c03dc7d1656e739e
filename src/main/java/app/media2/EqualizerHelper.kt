/*
 * Null-tolerant extension helpers over the platform Equalizer, BassBoost and Virtualizer effects.
 * Readers give band levels, the level range, frequency labels and presets, and a null effect
 * yields an empty or zero result. Setters act only when the effect is enabled (and, for the
 * strength effects, when it has control), and they catch and print any exception. The strength
 * helpers convert between the effect's 0..1000 strength and the 0..19 level scale.
 */
package app.media2

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import app.music.data.DefaultPresets
import app.music.data.EqualizerPreset

object EqualizerHelper {
    
    fun Equalizer?.getFormattedCenterFreq(index: Int): String {
        if (this == null) return ""
        // Integer division truncates, so 60000 gives "60Hz" and 14000000 gives "14000Hz", with no
        // kHz form.
        val freq = getCenterFreq(index.toShort()) / 1000 // Convert milliHz to Hz
        return "${freq}Hz"
    }
    
    fun Equalizer?.getBandLevelsMap(): List<Short> {
        if (this == null) return emptyList()
        return List(numberOfBands.toInt()) { band ->
            getBandLevel(band.toShort())
        }
    }
    
    fun Equalizer?.getBandLevelRangeFloat(): ClosedFloatingPointRange<Float> {
        if (this == null) return 0f..0f
        val range = bandLevelRange
        // Uses the first and last entries as the slider bounds, so a range of [-1500, 1500] gives
        // -1500f..1500f.
        return if (range.isEmpty()) 0f..0f else range[0].toFloat()..range[range.size - 1].toFloat()
    }
    
    fun Equalizer?.getLabelBandsMap(): List<String> {
        if (this == null) return emptyList()
        return List(numberOfBands.toInt()) { band ->
            getFormattedCenterFreq(band)
        }
    }
    
    fun Equalizer?.setBandLevelSafe(band: Short, level: Short) {
        if (this == null) return
        try {
            // While the equalizer is disabled the request is skipped rather than stored.
            if (enabled) {
                setBandLevel(band, level)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun BassBoost?.setStrengthSafe(strength: Short) {
        if (this == null) return
        try {
            if (enabled && hasControl()) {
                setStrength(strength)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun Virtualizer?.setStrengthSafe(strength: Short) {
        if (this == null) return
        try {
            if (enabled && hasControl()) {
                setStrength(strength)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // Effect strength (0..1000) is mapped to a 0..19 level scale and back
    fun BassBoost?.getBassBoostPercentage(): Int = if (this == null) 0 else roundedStrength * 19 / 1000
    /**
     * 52.63158 is about 1000/19, so level 19 gives 1000 and level 9 gives 473; each direction
     * rounds down, so strength 500 reads as 9 and writing 9 back gives 473.
     */
    fun bassBoostPercentageToStrength(percentage: Int): Short = (percentage * 52.63158f).toInt().toShort()
    fun Virtualizer?.getVirtualizerPercentage(): Int = if (this == null) 0 else roundedStrength * 19 / 1000
    fun virtualizerPercentageToStrength(percentage: Int): Short = (percentage * 52.63158f).toInt().toShort()
    
    fun Equalizer?.usePresetSafe(preset: Short) {
        if (this == null) return
        try {
            // Negative preset numbers are skipped without calling usePreset.
            if (enabled && preset >= 0) {
                usePreset(preset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun Equalizer?.getPresets(): List<EqualizerPreset> {
        if (this == null) return emptyList()
        val presetsList = List(numberOfPresets.toInt()) { preset ->
            EqualizerPreset(getPresetName(preset.toShort()), preset.toShort())
        }
        // The one value from DefaultPresets.presets() comes first, so device preset i is at list
        // position i + 1 while keeping its own index i.
        return listOf(DefaultPresets.presets()) + presetsList
    }

}
