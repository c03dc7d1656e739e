/*
 * Concrete binding for dialog_language, which declares no variables or expressions, so its rebind
 * cycle only sets and clears one dirty flag. The public constructor has mapBindings collect the
 * views into a five-slot array placed by sViewsWithIds. The private constructor casts those slots
 * into the parent's fields, then tags the root and schedules a first rebind.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class DialogLanguageBindingImpl extends DialogLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings and slot 0 is the root; btn_cancel at 4
        // becomes bindings[4] and is passed as the first view argument, btnCancel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit, 1);
        sViewsWithIds.put(R.id.rv_dose_unit, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public DialogLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root so
        // the view can be traced back to it.
        this.cardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because nothing is bound; any nonzero value makes
                // hasPendingBindings true until executeBindings clears it.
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
        // No variables are declared, so the arguments are ignored and true is returned for any id.
        boolean variableSet = true;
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

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
