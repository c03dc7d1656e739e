/*
 * Concrete binding for item_private_folder that copies a VideoEntity's duration and display name
 * into two text views. setProperty stores the entity, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. When executeBindings runs, it takes and clears the flags under
 * the instance lock and refreshes both views if either bit was set. The constructor maps six view
 * slots, stores the root separately and calls invalidateAll, so the first pass runs even before
 * any entity is given.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.data.local.VideoEntity;
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultBindingAdaptersKt;

public class ItemPrivateFolderBindingImpl extends ItemPrivateFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no id entry here, yet the constructor takes time and tvVideoTitle
        // from them. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.main_image, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.video_menu, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPrivateFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest being video_menu at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPrivateFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CardView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        // The parent class has no field for the root, so it is kept here and its tag is cleared
        // like the two bound text views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.tvVideoTitle.setTag(null);
        // Links the root view back to this binding after the layout's tags on it have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh. Assigning rather than OR-ing also drops a pending 0x1,
                // and both bits still pass the 0x3 test in executeBindings.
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
        // Variable id 6 is the only one handled here, the same id that setProperty passes to
        // notifyPropertyChanged. Any other id returns false and stores nothing.
        if (6 == variableId) {
            setProperty((VideoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable VideoEntity Property) {
        // The value is stored before the flag is raised, so the rebind this call schedules reads
        // the new entity.
        this.mProperty = Property;
        synchronized(this) {
            // OR keeps any 0x2 already pending, for example from the constructor's invalidateAll,
            // instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for id 6, then schedules the view refresh.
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
            // The flags are copied and cleared in one locked step, so a setProperty that arrives
            // during this pass sets 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long property_Duration = null;
        VideoEntity property = mProperty;
        String propertyDisplayName = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero. With no
        // entity set, property is null, so both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (property != null) {
                    // read property.duration
                    property_Duration = property.getDuration();
                    // read property.displayName
                    propertyDisplayName = property.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The Long duration, which may be null, goes to the app's setDurationText adapter,
            // while the title uses the standard TextView adapter.
            AppVaultBindingAdaptersKt.setDurationText(this.time, property_Duration);
            TextViewBindingAdapter.setText(this.tvVideoTitle, propertyDisplayName);
        }
    }
}
