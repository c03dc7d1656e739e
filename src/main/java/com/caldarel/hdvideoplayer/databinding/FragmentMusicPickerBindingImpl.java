/*
 * Implements FragmentMusicPickerBinding for a layout with no binding variables or expressions. The
 * constructor has mapBindings fill an array with the root and ten views with ids at the slots
 * named in sViewsWithIds. It casts those slots into the superclass fields, clears the root tag,
 * attaches itself to root and marks itself dirty. mDirtyFlags, guarded by synchronized(this), is
 * the only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class FragmentMusicPickerBindingImpl extends FragmentMusicPickerBinding  {

    /**
     * No included layouts have bindings of their own, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to an array slot; R.id.adView goes to slot 10, so bindings[10] is cast
        // to AdView, and slot 0 is taken by the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.backNavigation, 2);
        sViewsWithIds.put(R.id.tvNameMusicPicker, 3);
        sViewsWithIds.put(R.id.music_rv, 4);
        sViewsWithIds.put(R.id.no_music, 5);
        sViewsWithIds.put(R.id.permission, 6);
        sViewsWithIds.put(R.id.folder_icon, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.allow, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }
    /**
     * The all-ones start value is replaced with 0x1 by invalidateAll at the end of the
     * constructor, so a new binding always reports pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMusicPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMusicPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has a single dirty bit, so assignment is enough; requestRebind runs
                // after the lock is released.
                mDirtyFlags = 0x1L;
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
        // No variables exist in this layout; every variableId is reported as set and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are computed here; only the flags are cleared, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
