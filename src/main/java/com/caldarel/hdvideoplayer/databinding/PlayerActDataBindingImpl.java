/*
 * Supplies the concrete instance behind the view references declared for fragment_player_video. A
 * static table assigns each view ID a slot, and the public constructor has the library walk the
 * view tree once to fill a slot array. The private constructor then casts each slot to its field
 * type and wraps the two nested-layout slots in their own bindings. No variables or observed
 * fields are handled, so the rebinding cycle only sets and clears a dirty flag.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class PlayerActDataBindingImpl extends PlayerActDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the two nested layouts are found by their IDs
        // like ordinary views.
        sIncludes = null;
        // Maps each view ID to its index in the bindings array; indexes run from 1 to 42 because
        // slot 0 holds the root. Adding a view means adding a slot here and raising the count
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomViewLayout, 1);
        sViewsWithIds.put(R.id.timerLayout, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.size_text, 4);
        sViewsWithIds.put(R.id.ytProgress, 5);
        sViewsWithIds.put(R.id.progressduration, 6);
        sViewsWithIds.put(R.id.progress_bar_duration, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
        sViewsWithIds.put(R.id.vlumeandbright, 9);
        sViewsWithIds.put(R.id.volume_text, 10);
        sViewsWithIds.put(R.id.brightness_text, 11);
        sViewsWithIds.put(R.id.volume_progress, 12);
        sViewsWithIds.put(R.id.bar, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.volume_icon, 15);
        sViewsWithIds.put(R.id.bright_progress, 16);
        sViewsWithIds.put(R.id.barightn, 17);
        sViewsWithIds.put(R.id.progressBar_bright, 18);
        sViewsWithIds.put(R.id.bright_icon, 19);
        sViewsWithIds.put(R.id.customTouchView, 20);
        sViewsWithIds.put(R.id.video_player_features_icons_layout, 21);
        sViewsWithIds.put(R.id.top_bar, 22);
        sViewsWithIds.put(R.id.back_buttom, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.ic_subtitle, 25);
        sViewsWithIds.put(R.id.imgVideoQuality, 26);
        sViewsWithIds.put(R.id.btn_play, 27);
        sViewsWithIds.put(R.id.menu_button, 28);
        sViewsWithIds.put(R.id.ic_screen, 29);
        sViewsWithIds.put(R.id.ic_fullscreen, 30);
        sViewsWithIds.put(R.id.ic_sound, 31);
        sViewsWithIds.put(R.id.ic_equalizers, 32);
        sViewsWithIds.put(R.id.ic_bg_audio, 33);
        sViewsWithIds.put(R.id.ic_speed, 34);
        sViewsWithIds.put(R.id.videoEqualizerContainer, 35);
        sViewsWithIds.put(R.id.fastforwardanim, 36);
        sViewsWithIds.put(R.id.rewindanim, 37);
        sViewsWithIds.put(R.id.night_mode, 38);
        sViewsWithIds.put(R.id.animation_layout, 39);
        sViewsWithIds.put(R.id.skip, 40);
        sViewsWithIds.put(R.id.lottieAnimationView, 41);
        sViewsWithIds.put(R.id.next_button, 42);
    }

    public PlayerActDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count, one more than the highest index, 42. Example: the view with ID
        // video_view is stored in slot 3 and becomes videoView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private PlayerActDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's name order, so slot numbers jump around: the
        // first argument, animationLayout, comes from slot 39. An empty nested-layout slot yields
        // null instead of a binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , bindings[1] != null ? LayoutVideoBottomViewBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[42]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , bindings[2] != null ? LayoutVideoTimerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Clears the tag on the root container, which the library reads while mapping the tree.
        // setRootTag then marks root as belonging to this binding, so DataBindingUtil can later
        // return this binding for that view.
        this.playerViewContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag bit that the rest of
                // the class checks.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID, stores nothing and reports it as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing the bindings only clears the dirty flags, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
