/*
 * Maps the inflated fragment_search_audio views into numbered slots and keeps an included header
 * binding in step. The public constructor walks the root with mapBindings into a five-slot array,
 * and the private one casts each slot into the parent's fields before scheduling a rebind. Bits in
 * mDirtyFlags, read and written under the binding's own lock, record pending work: invalidateAll
 * and header changes set them, and executeBindings clears them before running the header's
 * bindings.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSearchAudioBindingImpl extends FragmentSearchAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the included header, and 2 to 4 the views with
        // ids listed below. View 0 holds one include named app_header, bound to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_header"},
            new int[] {1},
            new int[] {com.caldarel.hdvideoplayer.R.layout.app_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldarel.hdvideoplayer.R.id.search_rv, 2);
        sViewsWithIds.put(com.caldarel.hdvideoplayer.R.id.ic_not_found, 3);
        sViewsWithIds.put(com.caldarel.hdvideoplayer.R.id.adView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot with the view or included binding registered for it; for
        // example, R.id.search_rv lands in slot 2 and becomes searchRv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the header binding, observed as local field 0; the
        // slots are passed in the parent's parameter order 4, 1, 3, 2.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (com.caldarel.hdvideoplayer.databinding.AppHeaderBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links appHeader to this binding as its container.
        setContainedBinding(this.appHeader);
        setRootTag(root);
        // Schedules the first binding pass; it replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here, and bit 0x1 only by onChangeAppHeader, so the two
                // causes stay distinguishable.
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
        if (appHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the appHeader binding; any other id is ignored and returns
                // false.
                return onChangeAppHeader((com.caldarel.hdvideoplayer.databinding.AppHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppHeader(com.caldarel.hdvideoplayer.databinding.AppHeaderBinding AppHeader, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Field id 0 sets bit 0x1, so flags of 0x2 become 0x3; other field ids change
                    // nothing and return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the header runs, so a change that arrives during the
            // pass sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
