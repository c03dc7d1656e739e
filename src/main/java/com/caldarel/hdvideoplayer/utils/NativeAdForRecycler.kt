package com.caldarel.hdvideoplayer.utils

import android.content.Context
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ItemNativeAdNewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Loads a native ad into a list's ad row for users without pro. The row shows the ad once one is
 * delivered; until then, and after a failed load, it keeps its placeholder.
 */
fun fetchNativeAdForRecycler(context: Context, binding: ItemNativeAdNewBinding) {
    if (GlobalValues.isProVersion().value == false) {
        AdLoader.Builder(context, context.getString(R.string.Native_ID))
            .forNativeAd { nativeAd ->
                binding.nativeAd = nativeAd
                binding.isAdLoaded = true
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    binding.isAdLoaded = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
