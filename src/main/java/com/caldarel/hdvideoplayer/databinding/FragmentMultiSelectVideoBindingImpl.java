/*
 * Implements FragmentMultiSelectVideoBinding for a layout that has no binding variables or
 * expressions. The constructor has mapBindings find the root and twelve views with ids, placing
 * each in the array slot given by sViewsWithIds. It hands those slots to the superclass fields,
 * clears the root tag, attaches itself to root and marks itself dirty. mDirtyFlags is the only
 * mutable state and is guarded by synchronized(this): invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, without touching any view.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class FragmentMultiSelectVideoBindingImpl extends FragmentMultiSelectVideoBinding  {

    /**
     * No included layouts carry their own bindings, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example R.id.video_rv goes to
        // slot 7, so bindings[7] becomes videoRv, while slot 0 is read as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backNavigation, 1);
        sViewsWithIds.put(R.id.tvNameVideoPicker, 2);
        sViewsWithIds.put(R.id.tvSelectAll, 3);
        sViewsWithIds.put(R.id.select_all_check, 4);
        sViewsWithIds.put(R.id.ic_selection_done, 5);
        sViewsWithIds.put(R.id.ic_selection_undone, 6);
        sViewsWithIds.put(R.id.video_rv, 7);
        sViewsWithIds.put(R.id.no_videos, 8);
        sViewsWithIds.put(R.id.permission, 9);
        sViewsWithIds.put(R.id.folder_icon, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.allow, 12);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1, so a
     * new binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMultiSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus slots 1 to 12 from sViewsWithIds; a
        // smaller size would leave no room for slot 12, which becomes allow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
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
                // Only one dirty bit exists for this layout, so it is assigned rather than OR-ed
                // in; requestRebind runs outside the lock and schedules executeBindings.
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
        // The layout declares no variables, so any variableId is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told it has 0 local fields, so no observed field exists and this
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views; clearing the flags is all that happens,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
