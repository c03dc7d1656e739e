/*
 * Binds the playback speed layout by locating its nine views and handing them to
 * FragmentPlaybackSpeedBinding. Nothing in the layout is tied to a variable or listener, so a
 * binding pass only clears the dirty flag.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class FragmentPlaybackSpeedBindingImpl extends FragmentPlaybackSpeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the eight child views slots 1–8; the root, bgh, fills slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playBackArrow, 1);
        sViewsWithIds.put(R.id.textPlayBackTitle, 2);
        sViewsWithIds.put(R.id.resetPlayBackSpeed, 3);
        sViewsWithIds.put(R.id.minusPlayBackSpeed, 4);
        sViewsWithIds.put(R.id.textPlayBackSpeed, 5);
        sViewsWithIds.put(R.id.plusPlayBackSpeed, 6);
        sViewsWithIds.put(R.id.seekbarLayout, 7);
        sViewsWithIds.put(R.id.rvPlaybackSpeed, 8);
    }

    public FragmentPlaybackSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, one for the root plus one for each entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // bgh is the root from slot 0, so it is the one view whose tag is cleared here.
        this.bgh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, is enough because there is only one kind of pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is all a pass does, which makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones initial value is assigned before the constructor body runs, so invalidateAll
     * in the body replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
