/*
 * Concrete binding that pushes the two variables into the native ad views. Each setter stores a
 * value, ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and runs only the update blocks whose bits are set. Bit 0x1 is
 * isAdLoaded, 0x2 is nativeAd and 0x4 forces everything, so blocks masked 0x5 rerun when the
 * loaded state changes and blocks masked 0x6 rerun when the ad changes. Ad content and visibility
 * go through the project adapters in BindingAdapterNativeAdKt and GlobalBindingAdapterKt.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.normelia.hd.android.wallpapersmaker.bindingadapters.BindingAdapterNativeAdKt;
import com.normelia.hd.android.wallpapersmaker.bindingadapters.GlobalBindingAdapterKt;
import com.caldarel.hdvideoplayer.R;

public class ItemNativeAdNewBindingImpl extends ItemNativeAdNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only textAd is registered by id, at slot 8; the other slots are filled from the binding
        // tags on views that carry expressions.
        sViewsWithIds.put(R.id.textAd, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemNativeAdNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNativeAdNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable objects are watched; each cast must match the
        // slot index that mapBindings assigned.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[6]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that were read while the views were being mapped.
        this.adAppIcon.setTag(null);
        this.adBody.setTag(null);
        this.adCallToAction.setTag(null);
        this.adHeadline.setTag(null);
        this.adMedia.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nativeAdView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both the 0x5 and
                // 0x6 masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 select isAdLoaded and nativeAd; any other id returns false, so the caller
        // knows the variable was not handled.
        if (3 == variableId) {
            setIsAdLoaded((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setNativeAd((NativeAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAdLoaded(@Nullable java.lang.Boolean IsAdLoaded) {
        this.mIsAdLoaded = IsAdLoaded;
        synchronized(this) {
            // Sets only the isAdLoaded bit, so the next pass skips the ad-content block unless
            // nativeAd also changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setNativeAd(@Nullable com.google.android.gms.ads.nativead.NativeAd NativeAd) {
        this.mNativeAd = NativeAd;
        synchronized(this) {
            // Sets only the nativeAd bit, so the visibility block is skipped unless isAdLoaded
            // also changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter called during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAdLoaded = mIsAdLoaded;
        com.google.android.gms.ads.nativead.NativeAd nativeAd = mNativeAd;
        boolean isAdLoadedSafeUnbox = false;
        boolean notIsAdLoaded = false;
        MediaContent nativeAdMediaContent = null;
        java.lang.String nativeAdBody = null;
        java.lang.String nativeAdCallToAction = null;
        java.lang.String nativeAdHeadline = null;
        com.google.android.gms.ads.nativead.NativeAd.Image nativeAdIcon = null;
        Drawable nativeAdIconDrawable = null;
        boolean nativeAdMediaContentNotNull = false;
        boolean nativeAdBodyNotNull = false;
        boolean nativeAdCallToActionNotNull = false;
        boolean nativeAdIconNotNull = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so a variable that was never set behaves
            // as not loaded.
            isAdLoadedSafeUnbox = ViewDataBinding.safeUnbox(isAdLoaded);
            if (isAdLoadedSafeUnbox) {
                dirtyFlags |= 0x400L | 0x4000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x2000L;
            }
            notIsAdLoaded = !isAdLoadedSafeUnbox;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null ad every field stays null, so each NotNull flag is false and the
            // adapters receive nulls and false.
            if (nativeAd != null) {
                nativeAdMediaContent = nativeAd.getMediaContent();
                nativeAdBody = nativeAd.getBody();
                nativeAdCallToAction = nativeAd.getCallToAction();
                nativeAdIcon = nativeAd.getIcon();
                nativeAdHeadline = nativeAd.getHeadline();
            }
            nativeAdMediaContentNotNull = nativeAdMediaContent != null;
            nativeAdBodyNotNull = nativeAdBody != null;
            nativeAdCallToActionNotNull = nativeAdCallToAction != null;
            nativeAdIconNotNull = nativeAdIcon != null;
            dirtyFlags |= nativeAdMediaContentNotNull ? 0x800L : 0x1000L;
            dirtyFlags |= nativeAdBodyNotNull ? 0x80L : 0x100L;
            dirtyFlags |= nativeAdCallToActionNotNull ? 0x20L : 0x40L;
            dirtyFlags |= nativeAdIconNotNull ? 0x8L : 0x10L;
            if (nativeAdIcon != null) {
                nativeAdIconDrawable = nativeAdIcon.getDrawable();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each optional element's visibility follows whether the ad supplied it. For example,
            // an ad with no icon passes false for adAppIcon together with a null drawable.
            BindingAdapterNativeAdKt.invisibleView(this.adAppIcon, nativeAdIconNotNull);
            BindingAdapterNativeAdKt.loadNativeIconView(this.adAppIcon, nativeAdIconDrawable);
            BindingAdapterNativeAdKt.invisibleView(this.adBody, nativeAdBodyNotNull);
            TextViewBindingAdapter.setText(this.adBody, nativeAdBody);
            BindingAdapterNativeAdKt.invisibleView(this.adCallToAction, nativeAdCallToActionNotNull);
            TextViewBindingAdapter.setText(this.adCallToAction, nativeAdCallToAction);
            // The headline gets its text but no visibility call, unlike body, call to action and
            // icon.
            TextViewBindingAdapter.setText(this.adHeadline, nativeAdHeadline);
            BindingAdapterNativeAdKt.invisibleView(this.adMedia, nativeAdMediaContentNotNull);
            // The NativeAdView adapter receives both the whole ad and its media content, and
            // either may be null.
            BindingAdapterNativeAdKt.setNativeAd(this.nativeAdView, nativeAd, nativeAdMediaContent);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The two views get opposite values. A null or false isAdLoaded passes true for
            // mboundView1 and false for nativeAdView, and true swaps them.
            GlobalBindingAdapterKt.bindVisibility(this.mboundView1, notIsAdLoaded);
            GlobalBindingAdapterKt.bindVisibility(this.nativeAdView, isAdLoadedSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAdLoaded
        flag 1 (0x2L): nativeAd
        flag 2 (0x4L): null
    flag mapping end*/
}
