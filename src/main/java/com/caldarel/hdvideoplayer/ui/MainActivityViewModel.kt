package com.caldarel.hdvideoplayer.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caldarel.hdvideoplayer.repository.Repository
import com.caldarel.hdvideoplayer.utils.AppVaultManager
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** State shared by the main screen's sections (activity scope). */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val repository: Repository,
    private val appVaultManager: AppVaultManager,
    private val inAppPurchases: InAppPurchases,
    private val application: Application
) : ViewModel() {

    /** Posted true by the exit screen's cancel, so the section root below opens rate-us. */
    val callTheRateUsPlease = MutableLiveData<Boolean>()

    private val _buttonClick = MutableLiveData<Boolean>()

    /** True once one of the home screen's buttons was clicked; [mPosition] tells which. */
    val buttonClick: LiveData<Boolean> = _buttonClick

    /** The home button clicked last (0 videos, 1 streaming), until the home screen handles it. */
    private var mPosition: Int? = null

    fun getMPosition(): Int? = mPosition

    fun setMPosition(position: Int?) {
        mPosition = position
    }

    /** Click of a home screen button (bound in the layout). */
    fun onClick(position: Int) {
        mPosition = position
        _buttonClick.value = true
    }

    /** Whether the vault's security question has been set (read fresh each time). */
    val isSecurityQuestionSet: Boolean
        get() = appVaultManager.getSecurityQuestion() != null

    /** Clears the watch history. */
    suspend fun deleteAllDataFromDb() {
        withContext(Dispatchers.IO) {
            repository.localRepo.dao().deleteAll()
        }
    }

    /** Loads the current prices for the pro panel that is about to open. */
    fun prepareNavigation() {
        viewModelScope.launch(Dispatchers.IO) {
            inAppPurchases.getPrice(application)
            inAppPurchases.getInAppPrefs(application)
        }
    }
}
