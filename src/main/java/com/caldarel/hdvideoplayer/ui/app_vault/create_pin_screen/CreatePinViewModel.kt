/*
 * Holds the input state for creating a PIN and security question, and hands finished values to
 * AppVaultManager for storage. Keypad presses build the displayed PIN in LiveData, which the
 * screen observes. isFirstEntry and firstPinEntry are public fields set by the caller. resetValues
 * clears them together with the displayed PIN. The folder helper works on the file system
 * directly, apart from the manager.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldarel.hdvideoplayer.utils.AppVaultManager
import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.io.IOException

import javax.inject.Inject

@HiltViewModel
class CreatePinViewModel @Inject constructor(private val appVaultManager: AppVaultManager) :
    ViewModel() {

    private val _pinEntered = MutableLiveData<String>()
    val pinEntered: LiveData<String> get() = _pinEntered
    var isFirstEntry = true
    var firstPinEntry = ""


    /**
     * Input grows to at most four characters and then wraps around. For example, with "123" shown,
     * key "4" gives "1234", and the next key "5" starts over at "5" rather than making five
     * digits.
     */
    fun onKeypadButtonClick(key: String) {
        val currentPin = _pinEntered.value ?: ""
        if (currentPin.length < 4) {
            _pinEntered.value = currentPin + key
        } else {
            _pinEntered.value = key // Reset the PIN entry after reaching 4 digits
        }
    }

    fun resetValues() {
        isFirstEntry = true
        firstPinEntry = ""
        _pinEntered.value = "" // Clear displayed PIN
    }

    fun savePin(pin: String) {
        appVaultManager.savePin(pin)
    }


    /**
     * Returns the absolute path either way. An existing folder is returned as is, without checking
     * it for .nomedia. A new folder gets an empty .nomedia file. If that file cannot be created,
     * the file and folder are removed and an IOException is thrown, so callers must handle it.
     */
    fun createFolderWithNoMedia(directoryPath: String): String {
        val folder = File(directoryPath)

        if(folder.exists()) {
            return folder.absolutePath
        }

        if (!folder.mkdirs()) {
            throw IOException("Failed to create folder")
        }

        val noMediaFile = File(folder, ".nomedia")
        if (!noMediaFile.createNewFile()) {
            noMediaFile.delete()
            folder.delete() // Delete the folder if .nomedia creation fails
            throw IOException("Failed to create .nomedia file")
        }

        return folder.absolutePath
    }

    fun saveUserSecurityQuestion(userSelectedQuestion: String) {
        appVaultManager.saveSecurityQuestion(userSelectedQuestion)
    }

    fun saveUserSecurityAnswer(userAnswer: String) {
        appVaultManager.saveSecurityAnswer(userAnswer)
    }


}
