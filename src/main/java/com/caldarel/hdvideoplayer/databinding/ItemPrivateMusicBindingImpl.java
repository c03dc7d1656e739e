/*
 * Concrete binding for item_private_music that copies an AudioEntity's display name into
 * tvSongTitle. setProperty stores the entity, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the instance
 * lock and writes the title if either bit was set. The constructor maps seven view slots and calls
 * invalidateAll, so the title is written once even before an entity arrives.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.data.local.AudioEntity;

public class ItemPrivateMusicBindingImpl extends ItemPrivateMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, used for tvSongTitle, has no id entry here. Slot 0 is the root, which becomes
        // the layout field.
        sViewsWithIds.put(R.id.songData, 2);
        sViewsWithIds.put(R.id.ivSongThumbnail, 3);
        sViewsWithIds.put(R.id.tvSongArtistName, 4);
        sViewsWithIds.put(R.id.anchorView, 5);
        sViewsWithIds.put(R.id.btnSongOptions, 6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPrivateMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, the highest being btnSongOptions at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPrivateMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (ShapeableImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The root and the bound title have their tags cleared before setRootTag links the root to
        // this binding.
        this.layout.setTag(null);
        this.tvSongTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. Either bit alone is enough for
                // executeBindings to refresh the title.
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
        // Only id 6 is handled, the same id that setProperty reports through
        // notifyPropertyChanged. Other ids return false and change nothing.
        if (6 == variableId) {
            setProperty((AudioEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable AudioEntity Property) {
        // Stored before the dirty bit is set, so the scheduled pass reads this entity.
        this.mProperty = Property;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll rather than discarding it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear about id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset in one locked step, and a later setProperty sets 0x1
            // again for a fresh pass.
            mDirtyFlags = 0;
        }
        AudioEntity property = mProperty;
        String propertyDisplayName = null;

        // Example: setProperty on a fresh binding leaves dirtyFlags at 0x2 | 0x1 = 0x3, which
        // passes the mask, and the name is read only when the entity is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (property != null) {
                    // read property.displayName
                    propertyDisplayName = property.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the title view is written, and a null name is handed to the TextView adapter as
            // is.
            TextViewBindingAdapter.setText(this.tvSongTitle, propertyDisplayName);
        }
    }
}
