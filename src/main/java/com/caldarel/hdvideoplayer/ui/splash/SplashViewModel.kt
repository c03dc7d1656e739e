/*
 * Prepares app state behind the splash screen: it loads saved view and sort choices into shared
 * VIEW_TYPE and SORT_TYPE holders, then on a background coroutine sets up billing if needed and
 * refreshes purchase, subscription and price data through InAppPurchases. When that finishes,
 * isDataInitialized becomes true for observers.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    val inAppSubscription: InAppPurchases,
    val application: Application
) : ViewModel() {

    /**
     * Holds no value until the background billing sequence completes, and is only ever set to
     * true.
     */
    var isDataInitialized = MutableLiveData<Boolean>()

    init {

        // A missing stored preference falls back to 0, as the sort type does below.
        val viewType = AppPreference.getViewType(application.applicationContext) ?: 0

        VIEW_TYPE.value = viewType

        val sortType = AppPreference.getSortType(application.applicationContext) ?: 0

        Log.d("sortType", sortType.toString())

        SORT_TYPE.value = sortType

        try {
            CoroutineScope(Dispatchers.IO).launch {
                // A billing client is created only when pro status is exactly false and none is
                // shared yet; a null pro value skips this.
                if (GlobalValues.isProVersion().value == false && InAppPurchases.billingClient == null) {
                    inAppSubscription.setBillingClient()
                }
                // These calls run one after another, so prices and prefs are read after the in-app
                // and subscription checks return.
                withContext(Dispatchers.IO) {
                    inAppSubscription.checkInApp()
                    inAppSubscription.checkSubscription()
                    inAppSubscription.getPrice(application.applicationContext)
                    inAppSubscription.getInAppPrefs(application.applicationContext)
                    inAppSubscription.getSubscriptionPref(application.applicationContext)
                }
                withContext(Dispatchers.Main) {
                    isDataInitialized.postValue(true)
                }
            }
        } catch (e: Exception) {
            Log.e("mTag", "error $e")
        }
    }

}
