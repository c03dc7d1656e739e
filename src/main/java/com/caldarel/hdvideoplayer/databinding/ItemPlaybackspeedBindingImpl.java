/*
 * Concrete binding for the playback speed item. Each setter stores its variable, sets a bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the bits and
 * updates only what changed. Bit 0x1 tracks the model, 0x2 the click listener and 0x4 forces a
 * full pass, so the text is set when 0x5 matches and the listener when 0x6 matches.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.ui.playbackspeed.ModelPlayBackSpeed;

public class ItemPlaybackspeedBindingImpl extends ItemPlaybackspeedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; both slots are filled from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPlaybackspeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root RelativeLayout and index 1 is the speed TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPlaybackspeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that were read while mapping these views.
        this.buttonSpeed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind so that the text and the listener get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because it satisfies both masks checked in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 2 select the model and the listener; any other id returns false and is
        // ignored.
        if (4 == variableId) {
            setModelPlayBackSpeed((ModelPlayBackSpeed) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelPlayBackSpeed(@Nullable ModelPlayBackSpeed ModelPlayBackSpeed) {
        this.mModelPlayBackSpeed = ModelPlayBackSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so a setter racing the binding pass leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldarel.hdvideoplayer.ui.playbackspeed.ModelPlayBackSpeed modelPlayBackSpeed = mModelPlayBackSpeed;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String modelPlayBackSpeedSpeedText = null;
        if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves the text null, and setText then receives null.
                if (modelPlayBackSpeed != null) {
                    // read modelPlayBackSpeed.speedText
                    modelPlayBackSpeedSpeedText = modelPlayBackSpeed.getSpeedText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed through as well, which removes any listener set by an
            // earlier bind.
            this.buttonSpeed.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs after the listener block, but only when the model bit or the full-pass bit is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSpeed, modelPlayBackSpeedSpeedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelPlayBackSpeed
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
