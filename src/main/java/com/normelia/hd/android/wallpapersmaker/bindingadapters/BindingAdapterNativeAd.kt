/*
 * Data-binding adapters for native ad layouts: one loads an icon drawable into an ImageView with
 * Glide, one switches a view between visible and invisible, and one wires a NativeAd and its
 * MediaContent into a NativeAdView. The binding framework calls each adapter when its XML
 * attribute is bound, and a null drawable, ad or media content leaves that part untouched.
 */
package com.normelia.hd.android.wallpapersmaker.bindingadapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.caldarel.hdvideoplayer.R

@BindingAdapter("loadNativeIconView")
fun loadNativeIconView(view: ImageView, drawable: Drawable?) {
    drawable?.let {
        Glide.with(view.context)
            .asDrawable()
            .load(it)
            .into(view)
    }
}

@BindingAdapter("invisibleView")
fun invisibleView(view: View, isInvisible: Boolean) {
    // True gives VISIBLE and false gives INVISIBLE, so the view keeps its layout space in both
    // cases.
    view.visibility = if (isInvisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("nativeAd", "mediaContent")
fun setNativeAd(nativeAdView: NativeAdView, nativeAd: NativeAd?, mediaContent: MediaContent?) {
    // 1) Find the MediaView in the layout
    nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)

    // 2) Set the MediaContent on the MediaView
    mediaContent?.let { nativeAdView.mediaView?.setMediaContent(it) }

    // 3) Attach the NativeAd to the NativeAdView
    nativeAd?.let { nativeAdView.setNativeAd(it) }
}
