package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldarel.hdvideoplayer.utils.AppVaultManager
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PinUnlockViewModel @Inject constructor(private val appVaultManager: AppVaultManager) : ViewModel()
{
    private val _pinEntered = MutableLiveData<String>()
    val pinEntered: LiveData<String>
        get() = _pinEntered

    /**
     * Handles button click events from the keypad.
     * This function manages the PIN input by appending the clicked key to the current PIN value.
     * If the length of the current PIN value is less than 4 digits, the clicked key is appended.
     * Otherwise, the PIN value is restarted with the key clicked.
     *
     * @param key The key from the keypad that was clicked.
     */
    fun onKeypadButtonClick(key: String) {
        // Before the first key the LiveData value is null, which counts as an empty PIN.
        var currentValue = _pinEntered.value ?: ""

        // Input is capped at four characters. After "1234", pressing "5" gives "5", not "12345".
        if (currentValue.length < 4) {
            currentValue += key
            _pinEntered.value = currentValue
        } else {
            // PIN already complete: start a new one with this key
            _pinEntered.value = key
        }
    }

    /**
     * Resets only the typed digits. clearPin removes the stored PIN through AppVaultManager.
     */
    fun clearPinEntered() {
        _pinEntered.value = ""
    }

    fun clearPin() {
        appVaultManager.clearPin()
    }

    fun clearSecurityData() {
        appVaultManager.clearSecurityData()
    }

    fun getPin (): String? {
        return appVaultManager.getPin()
    }

    fun getSecurityQuestion (): String? {
        return appVaultManager.getSecurityQuestion()
    }

    fun getSecurityAnswer (): String? {
        return appVaultManager.getSecurityAnswer()
    }
}
