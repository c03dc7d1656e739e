/*
 * Concrete binding for fragment_audio_info_bottom_sheet. The static table gives each of the
 * twenty-six view ids a slot from 1 to 26, and mapBindings fills a 27-slot array from the view
 * tree. The private constructor then casts each slot into the matching parent field. The layout
 * has no variables or expressions, so the rebind cycle only sets, checks and clears a single dirty
 * bit under the instance lock.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class FragmentAudioInfoBottomSheetBindingImpl extends FragmentAudioInfoBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's row order: textView9, then the title, Albub, Artist, Size,
        // Date and Path rows, each as layout, header, view4 and detail, and finally okbtn. Slot 0
        // is left for the root, so the largest slot is 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView9, 1);
        sViewsWithIds.put(R.id.titlelayout, 2);
        sViewsWithIds.put(R.id.title_header, 3);
        sViewsWithIds.put(R.id.titleview4, 4);
        sViewsWithIds.put(com.bpva.video.player.free.R.id.title_detail, 5);
        sViewsWithIds.put(R.id.Albub_layout, 6);
        sViewsWithIds.put(R.id.Albub_header, 7);
        sViewsWithIds.put(R.id.Albubview4, 8);
        sViewsWithIds.put(R.id.Albub_detail, 9);
        sViewsWithIds.put(R.id.Artist_layout, 10);
        sViewsWithIds.put(R.id.Artist_header, 11);
        sViewsWithIds.put(R.id.Artistview4, 12);
        sViewsWithIds.put(R.id.Artist_detail, 13);
        sViewsWithIds.put(R.id.Size_layout, 14);
        sViewsWithIds.put(R.id.Size_header, 15);
        sViewsWithIds.put(R.id.Sizetview4, 16);
        sViewsWithIds.put(R.id.Size_detail, 17);
        sViewsWithIds.put(R.id.Date_layout, 18);
        sViewsWithIds.put(R.id.Date_header, 19);
        sViewsWithIds.put(R.id.Datetview4, 20);
        sViewsWithIds.put(R.id.Date_detail, 21);
        sViewsWithIds.put(R.id.Path_layout, 22);
        sViewsWithIds.put(R.id.Path_header, 23);
        sViewsWithIds.put(R.id.Pathtview4, 24);
        sViewsWithIds.put(com.bpva.video.player.free.R.id.Path_detail, 25);
        sViewsWithIds.put(R.id.okbtn, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAudioInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals the twenty-six mapped ids plus the root in slot 0. A smaller size would leave
        // no room for the highest slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAudioInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order while the slots follow the table
        // order, so the indices jump. For example, AlbubDetail reads slot 9, PathDetail slot 25
        // and textView9 slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, and setRootTag attaches this
        // binding to the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0 overwrites the all-ones start value, because this layout has
                // only that one flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so both arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the mask, because no view has a bound expression. The next
            // pending state comes from invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
