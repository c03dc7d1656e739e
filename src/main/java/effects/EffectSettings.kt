package effects

/** The audio effects the player applies: equalizer preset and band levels, bass boost, virtualizer. */
data class EffectSettings(
    val enabled: Boolean,
    val presetIndex: Short?,
    val bandLevels: List<Short>,
    val bassBoostStrength: Short?,
    val virtualizerStrength: Short?,
)
