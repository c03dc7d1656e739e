/*
 * Gives typed access to the views of the fragment_multi_select_video layout, either by inflating
 * the layout or by wrapping a view that already holds it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_multi_select_video, which returns the concrete binding for that layout.
 * FragmentMultiSelectVideoBindingImpl then looks up the views and passes them to the protected
 * constructor, which stores each in a public final field. The overloads that take an explicit
 * component are deprecated; the others pass DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldarel.hdvideoplayer.R;

/**
 * Fields are set once in the constructor, so they point at the views of one inflated hierarchy;
 * each inflate or bind call yields a new instance rather than refreshing an existing one.
 */
public abstract class FragmentMultiSelectVideoBinding extends ViewDataBinding {

    @NonNull
    public final Button allow;

    @NonNull
    public final ImageView backNavigation;

    @NonNull
    public final ImageView folderIcon;

    @NonNull
    public final ImageView icSelectionDone;

    @NonNull
    public final ImageView icSelectionUndone;

    @NonNull
    public final TextView noVideos;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout permission;

    @NonNull
    public final CheckBox selectAllCheck;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameVideoPicker;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final RecyclerView videoRv;

    /**
     * Parameters follow the field order, not the layout order; the subclass picks each one from
     * its bindings slot, for example allow from slot 12 and backNavigation from slot 1, so both
     * orders must stay in step when a view is added.
     */
    protected FragmentMultiSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button allow, ImageView backNavigation, ImageView folderIcon, ImageView icSelectionDone,
                                              ImageView icSelectionUndone, TextView noVideos, androidx.constraintlayout.widget.ConstraintLayout permission,
                                              CheckBox selectAllCheck, TextView tvName, TextView tvNameVideoPicker, TextView tvSelectAll,
                                              RecyclerView videoRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allow = allow;
        this.backNavigation = backNavigation;
        this.folderIcon = folderIcon;
        this.icSelectionDone = icSelectionDone;
        this.icSelectionUndone = icSelectionUndone;
        this.noVideos = noVideos;
        this.permission = permission;
        this.selectAllCheck = selectAllCheck;
        this.tvName = tvName;
        this.tvNameVideoPicker = tvNameVideoPicker;
        this.tvSelectAll = tvSelectAll;
        this.videoRv = videoRv;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root (when given)
     * only supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result this binding type without a
        // cast; the layout id selects which binding class is built.
        return ViewDataBinding.<FragmentMultiSelectVideoBinding>inflateInternal(inflater, R.layout.fragment_multi_select_video, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the root view gets no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMultiSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentMultiSelectVideoBinding>inflateInternal(inflater, R.layout.fragment_multi_select_video, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_multi_select_video by other means; it
     * reaches the same lookup as the deprecated overload, with the default component.
     */
    public static FragmentMultiSelectVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMultiSelectVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for view, and the cast
        // narrows its general ViewDataBinding result to this type.
        return (FragmentMultiSelectVideoBinding)bind(component, view, R.layout.fragment_multi_select_video);
    }
}
