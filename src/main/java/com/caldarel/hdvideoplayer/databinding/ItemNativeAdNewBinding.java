/*
 * Declares the abstract binding for the native ad item layout. It holds typed references to the
 * layout's ad views and two bindable variables: whether an ad has loaded, and the NativeAd to
 * show. The static inflate and bind methods resolve R.layout.item_native_ad_new through
 * ViewDataBinding and return the concrete subclass. That subclass implements the setters and
 * performs the view updates. Callers inflate or bind first, then set the variables; the getters
 * only return the stored fields.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.caldarel.hdvideoplayer.R;

public abstract class ItemNativeAdNewBinding extends ViewDataBinding {
  /**
   * Typed view references are final and are filled once by the constructor from the subclass's
   * mapped view array.
   */
  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView textAd;

  /**
   * Holds the last value passed to setIsAdLoaded; it is a Boolean, so it stays null until the
   * first call.
   */
  @Bindable
  protected Boolean mIsAdLoaded;

  /**
   * Holds the last ad passed to setNativeAd, or null until one is set.
   */
  @Bindable
  protected NativeAd mNativeAd;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed unchanged to
   * ViewDataBinding.
   */
  protected ItemNativeAdNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adAppIcon, TextView adBody, AppCompatButton adCallToAction, TextView adHeadline,
      MediaView adMedia, NativeAdView nativeAdView, TextView textAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.nativeAdView = nativeAdView;
    this.textAd = textAd;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind
   * instead of updating views at once.
   */
  public abstract void setIsAdLoaded(@Nullable Boolean isAdLoaded);

  @Nullable
  public Boolean getIsAdLoaded() {
    return mIsAdLoaded;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);

  @Nullable
  public NativeAd getNativeAd() {
    return mNativeAd;
  }

  @NonNull
  public static ItemNativeAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload lets callers supply their own binding component in place of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemNativeAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdNewBinding>inflateInternal(inflater, R.layout.item_native_ad_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNativeAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root with attachToRoot false, so the returned hierarchy is detached.
   */
  @NonNull
  @Deprecated
  public static ItemNativeAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNativeAdNewBinding>inflateInternal(inflater, R.layout.item_native_ad_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemNativeAdNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNativeAdNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNativeAdNewBinding)bind(component, view, R.layout.item_native_ad_new);
  }
}
