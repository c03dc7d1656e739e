package com.caldarel.hdvideoplayer.ui.equalizer

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import com.google.gson.Gson

/**
 * The equalizer state shared by the video and audio equalizer screens: the saved settings and the
 * effects attached to the audio session being played. The effects outlive the screen, so the sound
 * keeps its settings after the screen closes.
 */
object Settings {
    private const val PREFS_NAME = "equalizer"
    private const val KEY_MODEL = "model"

    /** True once the user moved a band by hand, so the bands no longer follow a preset. */
    var isEditing: Boolean = false

    var equalizerModel: EqualizerModel? = null

    var sessionId: Int = 0
        private set
    var equalizer: Equalizer? = null
        private set
    var bassBoost: BassBoost? = null
        private set
    var presetReverb: PresetReverb? = null
        private set

    /** Attaches the effects to [audioSessionId] (once per session); false when the device has none. */
    fun attach(audioSessionId: Int): Boolean {
        if (audioSessionId == sessionId && equalizer != null) return true
        release()
        return try {
            equalizer = Equalizer(0, audioSessionId)
            bassBoost = try { BassBoost(0, audioSessionId) } catch (e: Throwable) { null }
            presetReverb = try { PresetReverb(0, audioSessionId) } catch (e: Throwable) { null }
            sessionId = audioSessionId
            true
        } catch (e: Throwable) {
            // A device (or host) without audio effects throws, natively or not.
            e.printStackTrace()
            release()
            false
        }
    }

    private fun release() {
        equalizer?.release()
        bassBoost?.release()
        presetReverb?.release()
        equalizer = null
        bassBoost = null
        presetReverb = null
        sessionId = 0
    }

    fun load(context: Context): EqualizerModel {
        equalizerModel?.let { return it }
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_MODEL, null)
        val model = json?.let { runCatching { Gson().fromJson(it, EqualizerModel::class.java) }.getOrNull() }
            ?: EqualizerModel()
        equalizerModel = model
        return model
    }

    fun save(context: Context) {
        val model = equalizerModel ?: return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_MODEL, Gson().toJson(model)).apply()
    }
}
