/*
 * Concrete binding for fragment_videos_sorting_dialog, a layout without variables or expressions.
 * The static id table assigns slots 1 to 11, and mapBindings fills a twelve-slot array with the
 * root in slot 0. The private constructor then casts each slot into its field. After that the
 * dirty flag is the only state that changes, set by invalidateAll and cleared by executeBindings.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class FragmentVideosSortingDialogBindingImpl extends FragmentVideosSortingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id table order, but the constructor arguments are alphabetical, so
        // tvSort in slot 1 is passed last.
        sViewsWithIds.put(R.id.tvSort, 1);
        sViewsWithIds.put(R.id.radioGroupMainSorting, 2);
        sViewsWithIds.put(R.id.radioName, 3);
        sViewsWithIds.put(R.id.radioDate, 4);
        sViewsWithIds.put(R.id.radioSize, 5);
        sViewsWithIds.put(R.id.centerview, 6);
        sViewsWithIds.put(R.id.radioGroupSubSorting, 7);
        sViewsWithIds.put(R.id.sub1, 8);
        sViewsWithIds.put(R.id.sub2, 9);
        sViewsWithIds.put(R.id.tvOk, 10);
        sViewsWithIds.put(R.id.tvCancel, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideosSortingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVideosSortingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 covers the whole layout.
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
        // No variables exist here, so the arguments are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
