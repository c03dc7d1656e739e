/*
 * Builds the fragment_multi_select_audio binding by walking the inflated tree once. The walk
 * collects the nine named views and the ConstraintLayout root into an array by the slots in
 * sViewsWithIds. The entries are then cast and passed to the parent in its own parameter order. No
 * variables or observed fields are bound, so the dirty flag is the only state. A rebind clears
 * that flag and leaves every view untouched.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class FragmentMultiSelectAudioBindingImpl extends FragmentMultiSelectAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: slot 0 is the root, then the ids fill 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backNavigation, 1);
        sViewsWithIds.put(R.id.tvNameVideoPicker, 2);
        sViewsWithIds.put(R.id.ic_selection_done, 3);
        sViewsWithIds.put(R.id.ic_selection_undone, 4);
        sViewsWithIds.put(R.id.select_all_check, 5);
        sViewsWithIds.put(R.id.video_rv, 6);
        sViewsWithIds.put(R.id.no_videos, 7);
        sViewsWithIds.put(R.id.permission, 8);
        sViewsWithIds.put(R.id.allow, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMultiSelectAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the highest slot, 9, plus one; adding a view means extending both this number
        // and the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSelectAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are reordered to match the parent signature: allow is slot 9,
        // backNavigation 1, the two selection icons 3 and 4, noVideos 7, permission 8,
        // selectAllCheck 5, tvNameVideoPicker 2, videoRv 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once views are mapped, and setRootTag stores this
        // binding on the root so the library can return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the flags from all bits set to bit 0 and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not yet run after the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id gets true back, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag swap happens under the same lock as invalidateAll, so an invalidation
            // arriving during a rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
