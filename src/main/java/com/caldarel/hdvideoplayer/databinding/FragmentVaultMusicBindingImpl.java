/*
 * Finds the three views of the vault music layout and hands them to the parent binding's fields.
 * It also accepts a view model under a single variable id and tracks a dirty flag. Construction
 * runs mapBindings over the root, casts the slots into the parent constructor, attaches this
 * binding to the root and calls invalidateAll. The resulting rebind runs executeBindings, which
 * only zeroes the flag. setViewModel stores the model without marking anything dirty.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class FragmentVaultMusicBindingImpl extends FragmentVaultMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to the list, the empty-state text and the button; slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.rvPrivateMusic, 1);
        sViewsWithIds.put(R.id.no_music, 2);
        sViewsWithIds.put(R.id.btnSelectMusic, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVaultMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVaultMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts line up with the parent's parameter order of button, text and list. That is
        // why the slots are read as 3, 2, 1 rather than in order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 instead of 0x1. Either nonzero value keeps hasPendingBindings true
                // until executeBindings clears the flag.
                mDirtyFlags = 0x2L;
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
        // Only id 7 is accepted, and its value is cast to AppVaultViewModel, so an object of any
        // other type throws ClassCastException. Every other id leaves the model unchanged and
        // returns false.
        if (7 == variableId) {
            setViewModel((com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel ViewModel) {
        // Stores only the reference: mDirtyFlags is not changed and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
