/*
 * Builds the song_speed_dialog binding on a LinearLayout root. sViewsWithIds numbers the eight
 * TextViews 1 to 8, from zeroPointTwentyFive up to fourPointZero, and mapBindings returns a
 * nine-slot array. The private constructor reorders those slots to match the parent's parameter
 * list. After construction, a single dirty bit set by invalidateAll and cleared by executeBindings
 * under the instance lock tracks the one pending rebind; no expressions are bound.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class SongSpeedDialogBindingImpl extends SongSpeedDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zeroPointTwentyFive, 1);
        sViewsWithIds.put(R.id.zeroPointFive, 2);
        sViewsWithIds.put(R.id.onePointZero, 3);
        sViewsWithIds.put(R.id.onePointTwentyFive, 4);
        sViewsWithIds.put(R.id.onePointFive, 5);
        sViewsWithIds.put(R.id.twoPintZero, 6);
        sViewsWithIds.put(R.id.threePointZero, 7);
        // Slot numbers rise in the order the ids are listed here, and slot 0 stays reserved for
        // the root.
        sViewsWithIds.put(R.id.fourPointZero, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SongSpeedDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SongSpeedDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several entries run opposite to the parent's parameters: fourPointZero is slot 8 but the
        // first argument, and zeroPointTwentyFive is slot 1 but the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state that hasPendingBindings reports, until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
