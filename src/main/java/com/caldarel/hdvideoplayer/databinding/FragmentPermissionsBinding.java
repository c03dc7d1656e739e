/*
 * Gives typed access to the views of the fragment_permissions layout, whose root is a ScrollView,
 * either by inflating the layout or by wrapping a view that already holds it. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_permissions. Those return the concrete binding, and
 * FragmentPermissionsBindingImpl passes the looked-up views to the protected constructor, which
 * stores them in public final fields. The overloads taking an explicit component are deprecated;
 * the others use DataBindingUtil.getDefaultComponent().
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public abstract class FragmentPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnGrantPermissions;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    /**
     * Unlike the other fields, scrollView2 is the root view of the layout itself, filled from slot
     * 0 by the subclass.
     */
    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvVideoPermissions;

    /**
     * Views arrive in field order; the subclass supplies btnGrantPermissions from slot 9,
     * scrollView2 from slot 0 and tvVideoPermissions from slot 6, so field and slot lists must
     * stay aligned.
     */
    protected FragmentPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btnGrantPermissions, ImageView imageView8, ImageView imageView9,
                                         LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
                                         ScrollView scrollView2, TextView textView4, TextView textView7,
                                         TextView tvVideoPermissions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGrantPermissions = btnGrantPermissions;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.scrollView2 = scrollView2;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.tvVideoPermissions = tvVideoPermissions;
    }

    /**
     * With attachToRoot true the inflated ScrollView is added to root; with false, root only
     * provides layout parameters and the caller adds the returned view.
     */
    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument gives the result this binding type, and the layout id selects
        // which binding is built.
        return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the ScrollView has no parent until the
     * caller adds it.
     */
    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_permissions, using the default component.
     */
    public static FragmentPermissionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the cast narrows the
        // result to this type.
        return (FragmentPermissionsBinding)bind(component, view, R.layout.fragment_permissions);
    }
}
