package com.caldarel.hdvideoplayer.utils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Keeps the vault's PIN and security question, and the audio player's play/pause state. */
class AppVaultManager @Inject constructor(@ApplicationContext context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun savePin(pin: String) {
        prefs.edit().putString(KEY_PIN, pin).apply()
    }

    /** The saved PIN, or null when none is set. */
    fun getPin(): String? = prefs.getString(KEY_PIN, null)

    fun clearPin() {
        prefs.edit().remove(KEY_PIN).apply()
    }

    fun saveSecurityQuestion(question: String) {
        prefs.edit().putString(KEY_QUESTION, question).apply()
    }

    fun saveSecurityAnswer(answer: String) {
        prefs.edit().putString(KEY_ANSWER, answer).apply()
    }

    fun getSecurityQuestion(): String? = prefs.getString(KEY_QUESTION, null)

    fun getSecurityAnswer(): String? = prefs.getString(KEY_ANSWER, null)

    /** Removes the security question and its answer. */
    fun clearSecurityData() {
        prefs.edit().remove(KEY_QUESTION).remove(KEY_ANSWER).apply()
    }

    fun savePlayPauseState(isPlaying: Boolean) {
        prefs.edit().putBoolean(KEY_PLAY_PAUSE, isPlaying).apply()
    }

    /** Whether the audio player was playing when its state was last saved. */
    val playPauseState: Boolean
        get() = prefs.getBoolean(KEY_PLAY_PAUSE, true)

    private companion object {
        const val PREFS_NAME = "AppVaultPrefs"
        const val KEY_PIN = "pin"
        const val KEY_QUESTION = "securityQuestion"
        const val KEY_ANSWER = "securityAnswer"
        const val KEY_PLAY_PAUSE = "playPauseState"
    }
}
