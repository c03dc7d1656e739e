package app.music.data

/** An equalizer preset by name and the id the device's equalizer knows it by. */
data class EqualizerPreset(val name: String, val id: Short)

/** The preset that stands for the user's own band levels; its negative id applies no device preset. */
object DefaultPresets {
    private val custom = EqualizerPreset("Custom", -1)

    fun presets(): EqualizerPreset = custom

    fun customPreset(): EqualizerPreset = custom
}
