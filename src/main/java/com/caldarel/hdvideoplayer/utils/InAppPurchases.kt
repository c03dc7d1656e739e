/*
 * Wraps the Play Billing client to sell a subscription or a lifetime item and to keep the app's
 * pro state in step with what the user owns. setBillingClient, checkSubscription and checkInApp
 * each build a BillingClient, store it in the companion object and make this class its purchase
 * listener. requestSubBilling and requestInAppBilling launch purchase flows on that shared client,
 * and results come back through onPurchasesUpdated into handlePurchase. A purchase counts only
 * when it is PURCHASED and passes verifyValidSignature; the granted state is written to the
 * "isSubscribed" preference and pushed to the shared isProVersion LiveData. getPrice stores
 * fetched prices in preferences, and getInAppPrefs loads them back into the companion fields.
 */
package com.caldarel.hdvideoplayer.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.caldarel.hdvideoplayer.ui.inapp.model.InAppPricess
import com.caldarel.hdvideoplayer.utils.GlobalValues.isProVersion
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves at once as purchase listener, acknowledge listener and connection listener, so any client
 * built with setListener(this) or connected with startConnection(this) reports back here. The
 * companion fields are shared however many instances exist.
 */
@Singleton
class InAppPurchases(val context: Context) : PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener, BillingClientStateListener {
    /**
     * State shared by the whole process: the current billingClient, the product ids, and price and
     * duration caches filled by getInAppPrefs. Replacing billingClient in setBillingClient,
     * checkSubscription or checkInApp changes the client that every later call uses.
     */
    companion object {
        var SKU_ITEM_ONETIME_VRSN = "lifetime_offer"
        var SKU_ITEM_YEARLY_VRSN = "avpyearly_plan"
        var SKU_ITEM_MONTH_VRSN = "monthly_plan"

        /**
         * Built once, when the companion is initialised, from the two ids above, so reassigning
         * those ids later does not change what getPrice queries. The lifetime id is queried
         * separately as an INAPP product.
         */
        var listsku = listOf(SKU_ITEM_MONTH_VRSN, SKU_ITEM_YEARLY_VRSN)
        var subPurchaseList: List<InAppPricess>? = null
        var inAppPrice: String? = null
        var durationList: List<String>? = null
        var billingClient: BillingClient? = null
        /**
         * Has no value (null) until checkSubscription posts true or false from its query callback;
         * checkInApp reads it to decide whether it may clear the preference.
         */
        var isSubscribed = MutableLiveData<Boolean>()
        var selectedProducts: String? = null
    }

    /**
     * Passed as the key to Security().verifyPurchase in every signature check that
     * verifyValidSignature makes.
     */
    var LICENSE_KEY = "YOUR_PLAY_LICENSE_KEY"

    /**
     * Builds the shared client with pending purchases enabled and this object as the purchase
     * listener, then connects with this object as the state listener, so a disconnect triggers the
     * retry in onBillingServiceDisconnected. Exceptions raised while building or connecting are
     * only printed.
     */
    fun setBillingClient() {
        try {
            billingClient = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases()
                .build()
            billingClient?.startConnection(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Processes one purchase passed in from onPurchasesUpdated. The token goes to consumeAsync
     * first, whatever the state, and the consume listener only reads the response code. For a
     * PURCHASED state the signature must verify before anything is granted. An unacknowledged
     * purchase is then acknowledged, recorded in preferences and marked pro, and MainActivity is
     * recreated when an instance is held; an acknowledged one only shows a toast.
     */
    fun handlePurchase(purchase: Purchase) {
        try {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            val consumeListener = ConsumeResponseListener { billingResult, _ ->
                billingResult.responseCode
            }
            billingClient?.consumeAsync(consumeParams, consumeListener)

            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val signedData = purchase.originalJson
                val signature = purchase.signature

                // Returns early on a bad signature, so this purchase gets no acknowledgement, no
                // preference write and no isProVersion change.
                if (!verifyValidSignature(signedData, signature)) {
                    ToastUtils.showToast(context, "Error : invalid Purchase")
                    return
                }

                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    //save to preferrence once
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams, this)
                    // Written as soon as acknowledgePurchase is queued, without waiting for its
                    // callback; onAcknowledgePurchaseResponse sets isProVersion again when the
                    // acknowledgement succeeds.
                    purchaseSubscriptionPref(context)
                    // setValue updates observers immediately, before the recreate below; the
                    // postValue(true) queued by purchaseSubscriptionPref arrives later with the
                    // same value.
                    isProVersion.value=true

                    // Recreation happens only while a static MainActivity instance is held, so an
                    // open main screen is rebuilt after the grant.
                    if(MainActivity.instance!=null){
                        MainActivity.instance?.runRecreate()
                    }

                    ToastUtils.showToast(context, "Subscribed")
                } else {
                    ToastUtils.showToast(context, "Already Subscribed")
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                ToastUtils.showToast(context, "Subscription Pending")
            } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                ToastUtils.showToast(context, "UnSpecified State")
            }
        } catch (e: Exception) {
            // Any exception from consuming, verifying or acknowledging ends here with a generic
            // toast. If it is thrown after purchaseSubscriptionPref, the grant has already been
            // stored.
            ToastUtils.showToast(context, "Billing Error")
        }

    }


    /**
     * Any exception thrown by the check becomes false, so a failed check denies the purchase and
     * never grants it.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        try {
            return Security().verifyPurchase(LICENSE_KEY, signedData, signature)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * True as soon as one purchase is both PURCHASED and signature-verified. An empty list gives
     * false and PENDING purchases never count; because && short-circuits, only PURCHASED entries
     * are verified.
     */
    private fun hasVerifiedPurchase(purchases: List<Purchase>): Boolean {
        return purchases.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                verifyValidSignature(it.originalJson, it.signature)
        }
    }

    /**
     * Queries the owned purchases of one product type and writes the granted preference when a
     * verified one exists. It never clears the preference, so calling it for SUBS and for INAPP
     * grants if either type has a verified purchase.
     */
    private fun grantOwnedIfVerified(productType: String) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && hasVerifiedPurchase(purchases)) {
                purchaseSubscriptionPref(context)
            }
        }
    }

    /**
     * Starts a subscription purchase for one product id, and does nothing when offline. It
     * reconnects the shared client with an anonymous listener whose disconnect handler is empty,
     * queries product details and launches the flow from inside those callbacks. The flow's result
     * arrives in onPurchasesUpdated, because the client was built with this object as its
     * listener.
     */
    fun requestSubBilling(activity: Activity?, skuItem: String) {
        try {
            if (NetworkUtils.isOnline(context)) {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingresult: BillingResult) {
                        val productList = listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(skuItem)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build()) { _, productDetailsList ->
                            for (productDetails in productDetailsList) {
                                // Only the first subscription offer of the product is used; a
                                // product with no subscription offers gives a null token.
                                val offerToken =
                                    productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                                val productDetailsParamsList = listOf(
                                    offerToken?.let {
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(it)
                                            .build()
                                    }
                                )
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build()
                                // The query asks for one id, and this loop launches one flow for
                                // each product details entry that comes back.
                                billingClient?.launchBillingFlow(activity!!, billingFlowParams)
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
        } catch (e: Exception) {
            ToastUtils.showToast(context, "Billing Error")
        }
    }

    /**
     * Starts a one-time purchase through the SKU-details API on the existing client without
     * reconnecting, so billingClient must already be connected. A failed query, an empty result, a
     * null activity or a launch code other than OK each show the error toast.
     */
    fun requestInAppBilling(activity: Activity?, skuItem: String) {
        try {
            if (NetworkUtils.isOnline(context)) {
                val skuList = ArrayList<String>()
                skuList.add(skuItem)
                val params =
                    SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                        .setSkusList(skuList).build()
                billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                        // Only the first returned SKU is bought; the query asked for skuItem
                        // alone.
                        val skuDetails = skuDetailsList[0]
                        val flowParams =
                            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                        // Null when activity or billingClient is null; the check below treats that
                        // the same as a failed launch.
                        val responseCode =
                            activity?.let { billingClient?.launchBillingFlow(it, flowParams) }
                                ?.responseCode

                        if (responseCode == null || responseCode != BillingClient.BillingResponseCode.OK) {
                            ToastUtils.showErrorToast(context)
                        }
                    } else {
                        ToastUtils.showErrorToast(context)
                    }
                }
            }
        } catch (e: Exception) {
            ToastUtils.showToast(context, "Billing Error")
        }
    }

    /**
     * Receives the results of every flow launched on a client built with this listener. On OK,
     * each purchase that is PURCHASED and not yet acknowledged goes to handlePurchase, so PENDING
     * purchases are skipped here. ITEM_ALREADY_OWNED re-checks both product types, so the
     * preference is set only from a verified owned purchase. USER_CANCELED and all other codes do
     * nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The toast below shows at once, before either async query has answered.
            grantOwnedIfVerified(BillingClient.ProductType.SUBS)
            grantOwnedIfVerified(BillingClient.ProductType.INAPP)
            ToastUtils.showToast(context, "Already Subscribed")
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            ToastUtils.showToast(context, "Not Supported")
        }


    }


    /**
     * Callback for the acknowledgePurchase call in handlePurchase. OK sets isProVersion with
     * setValue and ERROR shows a toast; USER_CANCELED, ITEM_NOT_OWNED and every other code are
     * ignored.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ToastUtils.showToast(context, "Already Subscribed")
            isProVersion.value = true
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            ToastUtils.showToast(context, "Billing Error")
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            }
        }
    }

    /**
     * Applies only to connections started with this object, such as setBillingClient's. It waits
     * one second on an IO coroutine and then reconnects with this object again, so each later
     * disconnect schedules another retry. An IllegalStateException from startConnection is printed
     * and ends that attempt.
     */
    override fun onBillingServiceDisconnected() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                delay(1000)
                billingClient?.startConnection(this@InAppPurchases)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every listed code is a no-op, so a successful connect starts no query; prices and ownership
     * are fetched only when getPrice or the check methods are called.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {


        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {}

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
            }

            BillingClient.BillingResponseCode.ERROR -> {
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {}

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {}
        }

    }


    /**
     * Fetches the subscription prices for listsku through SKU details and the lifetime price
     * through product details. The results are stored in preferences, not returned; getInAppPrefs
     * later loads them into the companion fields. Both queries run concurrently on the shared
     * client, which must already be connected.
     */
    fun getPrice(context: Context) {
        val mutex = Object()
        val durationMutex = Object()
        val list = ArrayList<InAppPricess>()
        val list_duration = ArrayList<String>()
        synchronized(mutex) {
            list.clear()
        }
        synchronized(durationMutex) {
            list_duration.clear()
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(listsku)
            .build()
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SKU_ITEM_ONETIME_VRSN)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (productList.isNotEmpty()) {
            val params2 = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build()

            val skuDetailsResponseListener = SkuDetailsResponseListener { billingResult, skuList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuList != null) {
                    if (skuList.isNotEmpty()) {
                        for (skuDetailsList in skuList) {

                            // Subscription periods are ISO 8601 durations: P1M contains M and
                            // becomes "Monthly VIP", P1Y becomes "Yearly VIP", and a value
                            // containing neither letter, such as P1W, is kept unchanged.
                            var duration = skuDetailsList.subscriptionPeriod
                            val sku = skuDetailsList.sku
                            Log.e("checkSku", "sku list $sku")
                            Log.e("checkSku", "sku price currency $skuDetailsList")
                            Log.e("checkSku", "sku trial is ${skuDetailsList.freeTrialPeriod}")

                            if (duration.contains("M")) {
                                duration = "Monthly VIP"
                            } else if (duration.contains("Y")) {
                                duration = "Yearly VIP"
                            }
                            Log.e("checkSku", "sku period is $duration")
                            // The stored InAppPricess keeps the raw period, not the label computed
                            // above; labels go only to list_duration.
                            synchronized(mutex) {
                                list.add(
                                    InAppPricess(
                                        (skuDetailsList.subscriptionPeriod),
                                        (skuDetailsList.originalPrice),
                                        (skuDetailsList.sku)
                                    )
                                )
                            }
                            // The whole JSON list is rewritten after each SKU, so the last write
                            // holds every entry from this response.
                            saveList(context, list)
                            synchronized(durationMutex) {
                                list_duration.add(duration)
                            }
                            // Stored as a string set, so order is lost and duplicate labels
                            // collapse: two monthly SKUs leave a single "Monthly VIP".
                            saveDurationPrefs(context, list_duration)

                        }

                    }

                }
            }

            billingClient?.querySkuDetailsAsync(params, skuDetailsResponseListener)

            // Each returned product overwrites price_inapp. A product with no one-time offer
            // details stores the text "null", because a null price is appended to an empty string.
            billingClient?.queryProductDetailsAsync(params2) { _, productDetailsList ->

                for (productDetails in productDetailsList) {
                    val priceis = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                    saveInAppPricePrefs(context, "" + priceis)
                }
            }

        }


    }


    /**
     * This replaces the shared billingClient with a new one; purchase updates still reach
     * onPurchasesUpdated.
     */
    fun checkSubscription() {
        // The connection below uses an anonymous listener with an empty disconnect handler, so the
        // retry in onBillingServiceDisconnected does not apply to it.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient?.let { client ->
                        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()

                        client.queryPurchasesAsync(
                            queryPurchasesParams
                        ) { billingResult1, purchases ->
                            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                // A verified SUBS purchase sets the preference and isSubscribed to
                                // true; otherwise both become false, so pro status is cleared when
                                // no verified subscription is owned. A query result other than OK
                                // changes neither.
                                if (hasVerifiedPurchase(purchases)) {
                                    this@InAppPurchases.purchaseSubscriptionPref(context)
                                    isSubscribed.postValue(true)
                                    for (purchase in purchases) {
                                    }
                                } else {
                                    this@InAppPurchases.cancelSubscriptionPref(context)
                                    isSubscribed.postValue(false)
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }


    /**
     * Runs the same flow as checkSubscription for one-time products, but clears the preference
     * only when isSubscribed is already false. If checkSubscription has not posted yet,
     * isSubscribed is null and nothing is cleared, so an empty INAPP result does not downgrade a
     * subscriber.
     */
    fun checkInApp() {
        val lock = Object()
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient?.let { client ->
                        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                        client.queryPurchasesAsync(
                            queryPurchasesParams
                        ) { billingResult1, purchases ->
                            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                synchronized(lock) {
                                    if (hasVerifiedPurchase(purchases)) {
                                        this@InAppPurchases.purchaseSubscriptionPref(context)
                                        for (purchase in purchases) {}
                                    } else if (isSubscribed.value == false) {
                                        this@InAppPurchases.cancelSubscriptionPref(context)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Writes false to "isSubscribed" in MyPreferences and posts false to isProVersion. Both
     * apply() and postValue can be called from billing callback threads.
     */
    fun cancelSubscriptionPref(context: Context) {
        val sharedPreferences = context.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean("isSubscribed", false)
        editor.apply()
        isProVersion.postValue(false)
    }

    /**
     * Counterpart of cancelSubscriptionPref; every grant path, including the ownership checks,
     * goes through here.
     */
    fun purchaseSubscriptionPref(context: Context) {
        val sharedPreferences = context.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean("isSubscribed", true)
        editor.apply()
        isProVersion.postValue(true)
    }

    /**
     * Restores isProVersion from the stored flag, and a missing flag reads as false. Billing
     * checks that finish afterwards overwrite the posted value.
     */
    fun getSubscriptionPref(activity: Context) {
        val sharedPreferences = activity.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val isSubscribed = sharedPreferences.getBoolean("isSubscribed", false)
        isProVersion.postValue(isSubscribed)
    }


    /**
     * Stores the list's toString() form under price_list in MyPreferences. saveList stores JSON
     * under the same key in MyPrefs, a different file, and getList reads only MyPrefs.
     */
    fun savePricePrefs(context: Context, pricelist: List<InAppPricess>) {
        val sharedPreferences = context.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("price_list", pricelist.toString())
        editor.apply()
    }

    fun saveDurationPrefs(context: Context, duration: List<String>) {
        val sharedPreferences = context.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putStringSet("duration_list", duration.toSet())
        editor.apply()
    }

    fun saveInAppPricePrefs(context: Context, price: String) {
        val sharedPreferences = context.getSharedPreferences(
            "MyPreferences", Activity.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("price_inapp", price)
        editor.apply()
    }

    /**
     * Loads the cached values into the companion fields. The subscription list comes from
     * getList's JSON, price_inapp defaults to an empty string when getPrice has stored nothing,
     * and the duration set becomes a list in no fixed order.
     */
    fun getInAppPrefs(context: Context) {
        val priceList =
            context.getSharedPreferences("MyPreferences", Activity.MODE_PRIVATE)
                .getStringSet("price_list", emptySet())
        val price =
            context.getSharedPreferences("MyPreferences", Activity.MODE_PRIVATE)
                .getString("price_inapp", "") as String?
        val duration =
            context.getSharedPreferences("MyPreferences", Activity.MODE_PRIVATE)
                .getStringSet("duration_list", emptySet())

        inAppPrice = price
        subPurchaseList = getList(context)
        durationList = duration?.toList()

    }

    //to save list of class data subscription details bw app exit
    fun saveList(context: Context, myList: List<InAppPricess>) {
        val gson = Gson()
        val json = gson.toJson(myList)
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("price_list", json)
        editor.apply()
    }

    // Function to get the list from SharedPreferences
    fun getList(context: Context): List<InAppPricess>? {
        // Returns null when nothing was saved. The TypeToken gives Gson the element type, so
        // entries come back as InAppPricess objects.
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("price_list", null)
        if (json != null) {
            val gson = Gson()
            val type = object : TypeToken<List<InAppPricess>>() {}.type
            return gson.fromJson<List<InAppPricess>>(json, type)
        }
        return null
    }
}
