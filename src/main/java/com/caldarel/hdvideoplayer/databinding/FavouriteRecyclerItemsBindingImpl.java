/*
 * Builds the favourite song row binding by mapping each id'd view in the inflated tree into a
 * fixed array slot, then passing those slots to the parent constructor as typed fields. The row
 * declares no variables or observed fields. Its pending-binding state is a single dirty flag,
 * which invalidateAll sets and executeBindings clears. hasPendingBindings reports whether that
 * flag is still set.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;

public class FavouriteRecyclerItemsBindingImpl extends FavouriteRecyclerItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array index used in the constructor. For example, songData maps to 1,
        // so bindings[1] becomes the songData field. Index 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.songData, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.songTitle, 3);
        sViewsWithIds.put(R.id.songArtistName, 4);
        sViewsWithIds.put(R.id.anchorView, 5);
        sViewsWithIds.put(R.id.songOptions, 6);
    }

    public FavouriteRecyclerItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array for the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavouriteRecyclerItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameters. The root at bindings[0]
        // becomes the layout field, and 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            );
        // Clears the tag on the root layout before setRootTag attaches this binding to the root
        // view.
        this.layout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Since executeBindings only resets the
        // flag, the first pass has no view changes to make.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. It replaces the all-ones starting value.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables exist, so binding only clears the flag, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll or
     * executeBindings changes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
