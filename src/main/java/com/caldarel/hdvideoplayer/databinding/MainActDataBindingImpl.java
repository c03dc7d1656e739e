/*
 * Concrete binding for activity_main, with no variables and no observed fields. Its constructor
 * asks mapBindings to gather five views into an array, slot 0 being the root and slots 1 to 4 the
 * views listed in sViewsWithIds, then passes them to MainActDataBinding. The dirty-flag methods
 * follow the library's rebind protocol, but executeBindings has nothing to set and only clears the
 * flags.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldarel.hdvideoplayer.R;

public class MainActDataBindingImpl extends MainActDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the slots must match the indexes
        // read in the private constructor, e.g. R.id.adView to 4 and bindings[4] cast to AdView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host, 1);
        sViewsWithIds.put(R.id.bottomPopupContainer, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainActDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[4]
            , (BottomNavigationView) bindings[3]
            , (FrameLayout) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Sets the single dirty bit so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with one bit, the only flag this binding
                // uses; reads and writes of the flags happen under the instance lock.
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
        // Returns true for any variableId and stores nothing, since the layout's binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind; with a local field count
        // of 0 nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all a rebind does, after
            // which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
