/*
 * Concrete binding for the pro_panel layout. The static table maps each view id in the layout to a
 * slot in a 29-entry array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands the slots to ProPanelBinding in its parameter order. The layout declares no
 * binding variables or observed fields. The dirty-flag methods therefore only track whether a
 * rebind was requested, and executeBindings just clears the flag.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class ProPanelBindingImpl extends ProPanelBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout and ids fill slots 1 to 28. That is why
        // mapBindings is asked for 29 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.premium, 1);
        sViewsWithIds.put(R.id.topimg, 2);
        sViewsWithIds.put(R.id.poster, 3);
        sViewsWithIds.put(R.id.dots_indicator, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.radio1, 7);
        sViewsWithIds.put(R.id.radioButton, 8);
        sViewsWithIds.put(R.id.durationtop, 9);
        sViewsWithIds.put(R.id.actualpricetop, 10);
        sViewsWithIds.put(R.id.detailtop, 11);
        sViewsWithIds.put(R.id.offpricetop, 12);
        sViewsWithIds.put(R.id.radio2, 13);
        sViewsWithIds.put(R.id.radioButton2, 14);
        sViewsWithIds.put(R.id.durationmedium, 15);
        sViewsWithIds.put(R.id.actualpricemedium, 16);
        sViewsWithIds.put(R.id.detailmid, 17);
        sViewsWithIds.put(R.id.radio3, 18);
        sViewsWithIds.put(R.id.radioButton3, 19);
        sViewsWithIds.put(R.id.durationbottom, 20);
        sViewsWithIds.put(R.id.actualpricebottom, 21);
        sViewsWithIds.put(R.id.userGuidanceText, 22);
        sViewsWithIds.put(R.id.dialog_button, 23);
        sViewsWithIds.put(R.id.billing, 24);
        sViewsWithIds.put(R.id.term, 25);
        sViewsWithIds.put(R.id.centerview, 26);
        sViewsWithIds.put(R.id.privacy, 27);
        sViewsWithIds.put(R.id.cancel, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the view array before the private constructor runs, so the superclass
        // can receive the views directly. The 29 must stay one more than the highest slot in
        // sViewsWithIds, or indexing into the array fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ProPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds, for example actualpricebottom is slot 21 and
        // premium is slot 1. The casts must follow the parameter order of the ProPanelBinding
        // constructor, not slot order. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[23]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate the root, then tags the root with this binding,
        // so DataBindingUtil.getBinding on it can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. With no variables, only this single
                // bit is used.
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
        // No fields are observed, so no change can trigger a rebind.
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
