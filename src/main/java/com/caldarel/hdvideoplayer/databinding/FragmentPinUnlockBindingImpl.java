/*
 * Binds the PIN unlock layout by finding its views, giving each of the ten keypad buttons its own
 * click listener, and forwarding each press to the current PinUnlockViewModel as a one-digit
 * String. Each listener is built with a source id that matches a case in _internalCallbackOnClick,
 * which reads mViewModel when the click happens. mDirtyFlags, guarded by synchronized(this),
 * records pending work: bit 0x2 comes from invalidateAll and makes executeBindings attach the
 * listeners, and bit 0x1 comes from setViewModel. The constructor must end with invalidateAll, or
 * the keypads would never receive listeners.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;

/**
 * Implementing the listener interface lets all ten click listeners share one dispatch method on
 * this instance.
 */
public class FragmentPinUnlockBindingImpl extends FragmentPinUnlockBinding implements com.caldarel.hdvideoplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids of views with no bound behaviour to slots 11–21 of the bindings array;
        // the root and the keypads take slots 0–10 and are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.imgSetting, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.tvInfo, 14);
        sViewsWithIds.put(R.id.pinDotsLayout, 15);
        sViewsWithIds.put(R.id.pinDot1, 16);
        sViewsWithIds.put(R.id.pinDot2, 17);
        sViewsWithIds.put(R.id.pinDot3, 18);
        sViewsWithIds.put(R.id.pinDot4, 19);
        sViewsWithIds.put(R.id.btnClear, 20);
        sViewsWithIds.put(R.id.btnOk, 21);
    }
    /**
     * Root ConstraintLayout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener per keypad; each field's number is ten more than the source id it is built
     * with, e.g. mCallback17 uses id 7 and mCallback20 uses id 10.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public FragmentPinUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 22 slots (0–21) holding the
        // views it found, which the private constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPinUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the base constructor's parameter order; keypad0 comes from
        // slot 10 while keypad1–keypad9 come from slots 1–9.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (Button) bindings[10]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            );
        this.keypad0.setTag(null);
        this.keypad1.setTag(null);
        this.keypad2.setTag(null);
        this.keypad3.setTag(null);
        this.keypad4.setTag(null);
        this.keypad5.setTag(null);
        this.keypad6.setTag(null);
        this.keypad7.setTag(null);
        this.keypad8.setTag(null);
        this.keypad9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 7);
        // The second argument is the source id; the listeners must exist before invalidateAll
        // below, since the pass it requests attaches them.
        mCallback15 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 10);
        mCallback16 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, dropping a pending 0x1; nothing is lost, because
     * executeBindings does no work keyed to 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 7 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and is ignored. An object of another
        // type under id 7 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag and the notification, so any pass or click that follows
     * reads the new model.
     */
    public void setViewModel(@Nullable com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a bit set by setViewModel during this
        // pass survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
        // Listeners are attached only when bit 0x2 is set. A pass caused only by setViewModel
        // (0x1) changes nothing, because the same listeners read whichever model is current at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // keypad0 gets mCallback20 with id 10, since ids 1–9 belong to keypads 1–9; case 10
            // sends "0".
            this.keypad0.setOnClickListener(mCallback20);
            this.keypad1.setOnClickListener(mCallback11);
            this.keypad2.setOnClickListener(mCallback12);
            this.keypad3.setOnClickListener(mCallback13);
            this.keypad4.setOnClickListener(mCallback14);
            this.keypad5.setOnClickListener(mCallback15);
            this.keypad6.setOnClickListener(mCallback16);
            this.keypad7.setOnClickListener(mCallback17);
            this.keypad8.setOnClickListener(mCallback18);
            this.keypad9.setOnClickListener(mCallback19);
        }
    }
    /**
     * sourceId 1–9 sends that digit and 10 sends "0", always as a String; the view argument is
     * unused. Each case copies mViewModel into a local first, so the null check and the call see
     * the same reference. With no model set, the press is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("1");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("2");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("3");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("4");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("5");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("6");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("7");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("8");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("9");
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("0");
                }
                break;
            }
        }
    }
    /**
     * Like every field initializer, this runs after the base constructor returns and before the
     * constructor body, so invalidateAll in the body replaces the all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
