/*
 * Concrete binding for fragment_audio_player. It gives each view with an id a numbered slot,
 * collects the views in one pass over the inflated tree, and passes them to the abstract parent's
 * constructor. It binds no variables and observes no fields. Its dirty-flag cycle therefore only
 * schedules a rebind, and executeBindings clears the flag without touching any view. invalidateAll
 * runs once in the constructor, after the root tag is set.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

public class FragmentAudioPlayerBindingImpl extends FragmentAudioPlayerBinding {

    /**
     * Null because there are no included layouts, so mapBindings resolves only the plain views
     * listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Slot 0 holds the root, so the ids take
     * slots 1 through 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaa, 1);
        sViewsWithIds.put(R.id.vectorBack, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.songTitle, 4);
        sViewsWithIds.put(R.id.songArtist, 5);
        sViewsWithIds.put(R.id.songCover, 6);
        sViewsWithIds.put(R.id.equalizerImage, 7);
        sViewsWithIds.put(R.id.fvtImage, 8);
        sViewsWithIds.put(R.id.sleepTimeImage, 9);
        sViewsWithIds.put(R.id.exo_playback_speed, 10);
        sViewsWithIds.put(R.id.showListImage, 11);
        sViewsWithIds.put(R.id.player_view, 12);
        sViewsWithIds.put(R.id.audioEqualizerContainer, 13);
        sViewsWithIds.put(R.id.timer_view, 14);
        sViewsWithIds.put(R.id.ic_timer_back, 15);
        sViewsWithIds.put(R.id.sleepTime, 16);
        sViewsWithIds.put(R.id.turnOff, 17);
        sViewsWithIds.put(R.id.fifteenMint, 18);
        sViewsWithIds.put(R.id.thirtyMint, 19);
        sViewsWithIds.put(R.id.fortyFiveMint, 20);
        sViewsWithIds.put(R.id.sixtyMint, 21);
    }

    public FragmentAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 22-element array: slot 0 for the root plus the 21 id slots. A
        // new id slot needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its widget type and passes it in the parent's alphabetical parameter
        // order. For example, R.id.player_view is put in slot 12, so bindings[12] becomes
        // playerView as a PlayerControlView. A cast type that disagrees with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.media3.ui.PlayerControlView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears whatever tag the root carried when mapBindings read it, so that marker no longer
        // sits on the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only flag bit set here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when all bits are set, until executeBindings first runs and
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view property is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
