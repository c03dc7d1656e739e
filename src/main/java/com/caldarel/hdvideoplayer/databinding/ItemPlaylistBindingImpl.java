/*
 * Concrete binding for the item_playlist layout, which declares no variables. It finds the views
 * once and afterwards keeps only a dirty flag. The constructor maps the view tree into an
 * eight-slot array through sViewsWithIds, passes the slots to the parent's final fields and marks
 * itself dirty. executeBindings then only clears that flag, because no view takes a bound value.
 * Every read and write of mDirtyFlags happens while holding this instance's lock.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class ItemPlaylistBindingImpl extends ItemPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the array that mapBindings fills. Slot 0 is the
        // root, bindings[0], which has no id entry, so the highest slot is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_playlist_thumbnail, 1);
        sViewsWithIds.put(R.id.iv_playlist_thumbnail, 2);
        sViewsWithIds.put(R.id.tv_video_duration, 3);
        sViewsWithIds.put(R.id.tv_song_title, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.tv_song_size, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one more than the highest index 7 used below, so every cast in the private
        // constructor stays in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        // The root's plain tag is cleared once mapping is done, and setRootTag then links the root
        // view back to this binding instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used here, and any non-zero value makes
                // hasPendingBindings return true.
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
            // With no variables declared, any id gets true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
