/*
 * Serializable holder of equalizer settings: preset index, five band positions, reverb preset,
 * bass strength (both starting at -1) and an enabled flag.
 */
package com.caldarel.hdvideoplayer.ui.equalizer

import java.io.Serializable

class EqualizerModel : Serializable {
    var presetPos: Int = 0
    var seekbarpos: IntArray = IntArray(5)
    var reverbPreset: Short = (-1).toShort()
    var bassStrength: Short = (-1).toShort()
    var isEqualizerEnabled: Boolean = true
}
