/*
 * Concrete binding for fragment_videos that nests the binding of an included app_header layout and
 * keeps the two in step. Using the include table and the id table, mapBindings fills five slots:
 * the root, the header binding and three views. The header is then registered as contained, and
 * changes reported for local field 0 are treated as header changes. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the header, and executeBindings clears this binding's
 * flags before running the header's bindings.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

public class FragmentVideosBindingImpl extends FragmentVideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, holds one app_header include whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_header"},
            new int[] {1},
            new int[] {R.layout.app_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_rv, 2);
        sViewsWithIds.put(R.id.no_videos, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching appHeader.
        super(bindingComponent, root, 1
            , (AdView) bindings[4]
            , (AppHeaderBinding) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Marking appHeader as contained makes its rebind requests go through this binding.
        setContainedBinding(appHeader);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own flag; 0x1 belongs to appHeader and is set in
                // onChangeAppHeader.
                mDirtyFlags = 0x2L;
        }
        appHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the header counts as pending here, because executeBindings runs it.
        if (appHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        appHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only tracked field, the appHeader binding.
            case 0 :
                return onChangeAppHeader((AppHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppHeader(AppHeaderBinding AppHeader, int fieldId) {
        // field id 0 stands for any change of the included header
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that this binding needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in this layout has expressions, so only the header's pending bindings are run.
        executeBindingsOn(appHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
