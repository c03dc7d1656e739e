package com.caldarel.hdvideoplayer.ui.inapp.model

/**
 * One subscription plan as the store reports it: its ISO 8601 period (e.g. "P1M"), its formatted
 * price and its product id. Stored as JSON by InAppPurchases, so the names are the JSON keys.
 */
data class InAppPricess(
    val subscriptionPeriod: String,
    val originalPrice: String,
    val sku: String,
)
