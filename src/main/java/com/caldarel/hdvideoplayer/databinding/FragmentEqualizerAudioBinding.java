/*
 * Holds typed references to the views of the fragment_equalizer_audio layout: two
 * AnalogControllerAudio controls, five VerticalSeekBar and five TextView views, a LineChartView, a
 * preset RecyclerView, a SwitchCompat, a back ImageView, a title and three containers. inflate
 * builds the view tree and passes its root to bind. bind finds each view by id beneath that root
 * and throws NullPointerException naming the first id it cannot find. Because the private
 * constructor is reached only through bind, every binding that exists has all twenty views found.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.db.chart.view.LineChartView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.ui.equalizer.audio.AnalogControllerAudio;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot; all view fields are
 * final and set once in the constructor.
 */
public final class FragmentEqualizerAudioBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AnalogControllerAudio controller3D;

    @NonNull
    public final AnalogControllerAudio controllerBass;

    @NonNull
    public final RelativeLayout equalizerActionContainer;

    @NonNull
    public final ImageView equalizerBackBtn;

    @NonNull
    public final FrameLayout equalizerBlocker;

    @NonNull
    public final LinearLayout equalizerContainer;

    @NonNull
    public final TextView equalizerFragmentTitle;

    @NonNull
    public final SwitchCompat equalizerSwitch;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final RecyclerView recyclerPreset;

    @NonNull
    public final VerticalSeekBar seekBar1;

    @NonNull
    public final VerticalSeekBar seekBar2;

    @NonNull
    public final VerticalSeekBar seekBar3;

    @NonNull
    public final VerticalSeekBar seekBar4;

    @NonNull
    public final VerticalSeekBar seekBar5;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * Only stores the references; the checks happen in bind, which is the only caller shown and
     * passes non-null views.
     */
    private FragmentEqualizerAudioBinding(@NonNull RelativeLayout rootView,
        @NonNull AnalogControllerAudio controller3D, @NonNull AnalogControllerAudio controllerBass,
        @NonNull RelativeLayout equalizerActionContainer, @NonNull ImageView equalizerBackBtn,
        @NonNull FrameLayout equalizerBlocker, @NonNull LinearLayout equalizerContainer,
        @NonNull TextView equalizerFragmentTitle, @NonNull SwitchCompat equalizerSwitch,
        @NonNull LineChartView lineChart, @NonNull RecyclerView recyclerPreset,
        @NonNull VerticalSeekBar seekBar1, @NonNull VerticalSeekBar seekBar2,
        @NonNull VerticalSeekBar seekBar3, @NonNull VerticalSeekBar seekBar4,
        @NonNull VerticalSeekBar seekBar5, @NonNull TextView textView1, @NonNull TextView textView2,
        @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = rootView;
        this.controller3D = controller3D;
        this.controllerBass = controllerBass;
        this.equalizerActionContainer = equalizerActionContainer;
        this.equalizerBackBtn = equalizerBackBtn;
        this.equalizerBlocker = equalizerBlocker;
        this.equalizerContainer = equalizerContainer;
        this.equalizerFragmentTitle = equalizerFragmentTitle;
        this.equalizerSwitch = equalizerSwitch;
        this.lineChart = lineChart;
        this.recyclerPreset = recyclerPreset;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static FragmentEqualizerAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root by hand afterwards, so bind
     * receives the layout root rather than the parent. A non-null parent still lets LayoutInflater
     * build layout params for the root.
     */
    @NonNull
    public static FragmentEqualizerAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_equalizer_audio, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup failures surface here as the exception thrown by bind, after inflation has
        // already happened.
        return bind(root);
    }

    /**
     * The root must itself be a RelativeLayout, or the cast in the return statement throws
     * ClassCastException. Lookups search beneath the given root, and the layout can be inflated by
     * any means before calling this.
     */
    @NonNull
    public static FragmentEqualizerAudioBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // The labeled block lets each null check leave with id still set to the failing lookup;
        // only reaching the end returns a binding. For example, if seekBar3 is absent, id equals
        // R.id.seekBar3 at the break, and the exception names that resource.
        missingId: {
            id = R.id.controller3D;
            AnalogControllerAudio controller3D = ViewBindings.findChildViewById(rootView, id);
            if (controller3D == null) {
                break missingId;
            }

            id = R.id.controllerBass;
            AnalogControllerAudio controllerBass = ViewBindings.findChildViewById(rootView, id);
            if (controllerBass == null) {
                break missingId;
            }

            id = R.id.equalizer_action_container;
            RelativeLayout equalizerActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (equalizerActionContainer == null) {
                break missingId;
            }

            id = R.id.equalizer_back_btn;
            ImageView equalizerBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (equalizerBackBtn == null) {
                break missingId;
            }

            id = R.id.equalizerBlocker;
            FrameLayout equalizerBlocker = ViewBindings.findChildViewById(rootView, id);
            if (equalizerBlocker == null) {
                break missingId;
            }

            id = R.id.equalizerContainer;
            LinearLayout equalizerContainer = ViewBindings.findChildViewById(rootView, id);
            if (equalizerContainer == null) {
                break missingId;
            }

            id = R.id.equalizer_fragment_title;
            TextView equalizerFragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (equalizerFragmentTitle == null) {
                break missingId;
            }

            id = R.id.equalizer_switch;
            SwitchCompat equalizerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (equalizerSwitch == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.recyclerPreset;
            RecyclerView recyclerPreset = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPreset == null) {
                break missingId;
            }

            id = R.id.seekBar1;
            VerticalSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.seekBar2;
            VerticalSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }

            id = R.id.seekBar3;
            VerticalSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar3 == null) {
                break missingId;
            }

            id = R.id.seekBar4;
            VerticalSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar4 == null) {
                break missingId;
            }

            id = R.id.seekBar5;
            VerticalSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar5 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeeded, in the fixed order above.
            return new FragmentEqualizerAudioBinding((RelativeLayout) rootView, controller3D,
                controllerBass, equalizerActionContainer, equalizerBackBtn, equalizerBlocker,
                equalizerContainer, equalizerFragmentTitle, equalizerSwitch, lineChart,
                recyclerPreset, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, textView1,
                textView2, textView3, textView4, textView5);
        }
        // getResourceName turns the numeric id into its readable resource name for the message;
        // Resources throws NotFoundException if the id itself is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
