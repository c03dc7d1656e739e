/*
 * Connects the views of the tools fragment layout to the fields of its parent binding, and keeps a
 * dirty flag that no view update ever reads. The public constructor has mapBindings walk the root
 * view into a nine-slot array. The private constructor casts those slots into the parent's fields,
 * clears the root's tag and calls invalidateAll. invalidateAll sets the flag and requests a
 * rebind; the resulting executeBindings only resets the flag to zero, which is what
 * hasPendingBindings checks.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each registered view id gets a fixed slot in the bindings array. Slot 0 is the root, so
        // these eight ids take slots 1 through 8, and the constructor below reads them back by
        // these numbers.
        sViewsWithIds.put(R.id.cnstPro, 1);
        sViewsWithIds.put(R.id.llTheme, 2);
        sViewsWithIds.put(R.id.llNetwork, 3);
        sViewsWithIds.put(R.id.llWhatsappStatus, 4);
        sViewsWithIds.put(R.id.clShareApp, 5);
        sViewsWithIds.put(R.id.clPrivacyPolicy, 6);
        sViewsWithIds.put(R.id.clRateUs, 7);
        sViewsWithIds.put(R.id.llSavedStatus, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight ids above. Registering another id without
        // raising this count would give it a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, bindings[6] is the view with id clPrivacyPolicy and bindings[1] the one with
        // cnstPro, so reordering either list silently swaps fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
            // Returns true for every id and every value without storing anything.
            return variableSet;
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
