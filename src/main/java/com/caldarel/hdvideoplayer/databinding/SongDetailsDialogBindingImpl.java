/*
 * Binds a details dialog built from sixteen TextViews located by id, all inside a LinearLayout
 * root: seven tv-prefixed and plain-named pairs, plus tvEditTrack and btnOk. mapBindings fills a
 * seventeen-slot array. The private constructor passes slots 1 to 16 in an order that sorts their
 * ids alphabetically rather than by slot number, keeps slot 0 as the root and schedules a rebind.
 * Binding work is only the dirty-flag cycle under the instance lock, since executeBindings has no
 * expressions.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class SongDetailsDialogBindingImpl extends SongDetailsDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Odd slots 3 to 15 hold the plain-named views, and even slots 2 to 14 hold the
        // tv-prefixed view listed just before each one; tvEditTrack takes slot 1 and btnOk takes
        // slot 16.
        sViewsWithIds.put(R.id.tvEditTrack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tvArtist, 4);
        sViewsWithIds.put(R.id.artist, 5);
        sViewsWithIds.put(R.id.tvAlbum, 6);
        sViewsWithIds.put(R.id.album, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.tvSize, 10);
        sViewsWithIds.put(R.id.size, 11);
        sViewsWithIds.put(R.id.tvPath, 12);
        sViewsWithIds.put(R.id.path, 13);
        sViewsWithIds.put(R.id.tvDateAdded, 14);
        sViewsWithIds.put(R.id.date, 15);
        sViewsWithIds.put(R.id.btnOk, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SongDetailsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are needed: sixteen ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SongDetailsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 7 (album) and the third is slot 16 (btnOk), so moving an id
        // in the table above needs the matching index changed here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
