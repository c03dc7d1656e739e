package com.caldarel.hdvideoplayer.ui.inapp

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The purchase panel's state: the chosen plan, kept in InAppPurchases.selectedProducts, and the
 * purchase request for it. Nothing here grants pro; that happens only in InAppPurchases once the
 * store reports a verified purchase.
 */
@HiltViewModel
class ProViewModel @Inject constructor(private val inAppPurchases: InAppPurchases) : ViewModel() {

    val selectedPlan = MutableLiveData(
        InAppPurchases.selectedProducts ?: InAppPurchases.SKU_ITEM_YEARLY_VRSN
    )

    fun selectPlan(sku: String) {
        InAppPurchases.selectedProducts = sku
        selectedPlan.value = sku
    }

    /** The lifetime offer is a one-time product; the other plans are subscriptions. */
    fun purchase(activity: Activity) {
        val sku = selectedPlan.value ?: return
        if (sku == InAppPurchases.SKU_ITEM_ONETIME_VRSN) {
            inAppPurchases.requestInAppBilling(activity, sku)
        } else {
            inAppPurchases.requestSubBilling(activity, sku)
        }
    }
}
