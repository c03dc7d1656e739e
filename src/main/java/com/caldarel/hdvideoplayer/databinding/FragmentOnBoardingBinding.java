/*
 * Gives typed access to the two TextView buttons, the two heading TextViews and the ViewPager2 of
 * the fragment_on_boarding layout. It creates that access by inflating the layout or by wrapping a
 * view that already holds it, and each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_on_boarding. The protected constructor receives the
 * looked-up views and stores each in a public final field. The overloads taking an explicit
 * component are deprecated; the others pass DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldarel.hdvideoplayer.R;

/**
 * btnOk and btnSkip are TextViews, not Buttons, so callers attach click handling to them as plain
 * views.
 */
public abstract class FragmentOnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvSubHead;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are passed in field order and kept for the life of this instance; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected FragmentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView btnOk, TextView btnSkip, TextView tvHead, TextView tvSubHead,
                                        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.btnSkip = btnSkip;
        this.tvHead = tvHead;
        this.tvSubHead = tvSubHead;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only supplies layout
     * parameters and the caller adds the returned view.
     */
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument gives the result this type without a cast; the layout id
        // selects which binding is built.
        return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the caller must place the root view itself.
     */
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, null, false, component);
    }

    /**
     * Wraps an existing view of fragment_on_boarding using the default component.
     */
    public static FragmentOnBoardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding returned for this layout id to this type.
        return (FragmentOnBoardingBinding)bind(component, view, R.layout.fragment_on_boarding);
    }
}
