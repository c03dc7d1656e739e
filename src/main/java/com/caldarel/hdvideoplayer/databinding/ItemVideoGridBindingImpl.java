/*
 * Concrete binding for item_video_grid that finds all of its views in a single pass over the
 * inflated tree and passes them to the abstract parent. A static table maps each view id to a slot
 * in a nine-element array that mapBindings fills. Slot 0 is the root, which the parent exposes as
 * cl. The layout has no variables or expressions, so the dirty flag that invalidateAll sets and
 * executeBindings clears only records that a rebind was requested and changes no view.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class ItemVideoGridBindingImpl extends ItemVideoGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads. For example,
        // R.id.date maps to 6 and is cast from bindings[6] to TextView. Slot 0 has no entry
        // because it is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_image, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.video_menu, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.size, 8);
    }

    public ItemVideoGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight ids in the table. It must stay above the
        // highest slot index listed there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVideoGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tag that the root carried for mapping. setRootTag then stores this binding on
        // the root so that a later bind lookup on the same view can find it.
        this.cl.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so no change needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
