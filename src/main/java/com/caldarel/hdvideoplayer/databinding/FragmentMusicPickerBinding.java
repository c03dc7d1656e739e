/*
 * Gives typed access to the views of the fragment_music_picker layout, including an AdView, either
 * by inflating the layout or by wrapping a view that already holds it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_music_picker, which returns the concrete binding for that layout.
 * FragmentMusicPickerBindingImpl then passes the looked-up views to the protected constructor,
 * which stores each in a public final field. The overloads taking an explicit component are
 * deprecated; the rest pass DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.caldarel.hdvideoplayer.R;

/**
 * Fields are set once in the constructor and refer to the views of one inflated hierarchy; a later
 * inflate or bind returns a separate instance.
 */
public abstract class FragmentMusicPickerBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final Button allow;

    @NonNull
    public final ImageView backNavigation;

    @NonNull
    public final ImageView folderIcon;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final RecyclerView musicRv;

    @NonNull
    public final TextView noMusic;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout permission;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameMusicPicker;

    /**
     * Parameters follow the field order, not slot order; the subclass passes adView from slot 10,
     * allow from slot 9 and linearLayout3 from slot 1, so both lists must change together.
     */
    protected FragmentMusicPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AdView adView, Button allow, ImageView backNavigation, ImageView folderIcon,
                                         LinearLayout linearLayout3, RecyclerView musicRv, TextView noMusic,
                                         androidx.constraintlayout.widget.ConstraintLayout permission, TextView tvName,
                                         TextView tvNameMusicPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.allow = allow;
        this.backNavigation = backNavigation;
        this.folderIcon = folderIcon;
        this.linearLayout3 = linearLayout3;
        this.musicRv = musicRv;
        this.noMusic = noMusic;
        this.permission = permission;
        this.tvName = tvName;
        this.tvNameMusicPicker = tvNameMusicPicker;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root (when given)
     * only supplies layout parameters and the caller adds the returned root view.
     */
    @NonNull
    public static FragmentMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument gives inflateInternal's result this binding type, and the
        // layout id selects which binding is built.
        return ViewDataBinding.<FragmentMusicPickerBinding>inflateInternal(inflater, R.layout.fragment_music_picker, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the root view has no parent layout
     * parameters until the caller adds it.
     */
    @NonNull
    public static FragmentMusicPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicPickerBinding>inflateInternal(inflater, R.layout.fragment_music_picker, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_music_picker, using the default component.
     */
    public static FragmentMusicPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for view, and the cast
        // narrows the result to this type.
        return (FragmentMusicPickerBinding)bind(component, view, R.layout.fragment_music_picker);
    }
}
