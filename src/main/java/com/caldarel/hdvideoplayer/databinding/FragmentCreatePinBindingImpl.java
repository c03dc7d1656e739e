/*
 * Binds the PIN-creation layout's ten keypad buttons to a CreatePinViewModel and passes each press
 * on as a one-digit string. The constructor takes the views from a 21-slot array filled by
 * mapBindings. It then makes one OnClickListener per keypad with source ids 1 to 10 and calls
 * invalidateAll, which sets flag 0x2 and asks for a rebind. executeBindings attaches the listeners
 * when it sees 0x2, and each click reaches _internalCallbackOnClick. That method reads mViewModel
 * at click time, so a view model supplied later through setViewModel or setVariable takes effect
 * without attaching the listeners again; mDirtyFlags is only touched inside synchronized(this).
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldarel.hdvideoplayer.R;
import com.caldarel.hdvideoplayer.generated.callback.OnClickListener;

/**
 * Serves as the Listener for all ten keypad OnClickListener objects, so every keypad route meets
 * in _internalCallbackOnClick, told apart only by source id.
 */
public class FragmentCreatePinBindingImpl extends FragmentCreatePinBinding implements com.caldarel.hdvideoplayer.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, with the array slot each one takes;
     * these slots come after the slots the bound views use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id tvName is stored in bindings[11], and the constructor
        // casts that slot to TextView.
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
        sViewsWithIds.put(R.id.tvInfo, 13);
        sViewsWithIds.put(R.id.pinDotsLayout, 14);
        sViewsWithIds.put(R.id.pinDot1, 15);
        sViewsWithIds.put(R.id.pinDot2, 16);
        sViewsWithIds.put(R.id.pinDot3, 17);
        sViewsWithIds.put(R.id.pinDot4, 18);
        sViewsWithIds.put(R.id.btnClear, 19);
        sViewsWithIds.put(R.id.btnOk, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Each listener's number is the source id it reports: mCallback10 serves keypad0 and each
     * other one serves the keypad with the same digit.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree once and fills a 21-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentCreatePinBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its widget type, so a layout whose view at a slot has a different
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags that mapBindings used to find these bound views, once each view
        // is held in a field.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        // The listeners are created before invalidateAll below, because the rebind it schedules
        // reads these final fields when it attaches them.
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Called last so that the first executeBindings pass wires every keypad.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright rather than OR-ing it in, so afterwards only the listener-wiring flag
     * is pending; requestRebind schedules the pass that consumes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setViewModel or invalidateAll call until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted and routed to setViewModel; any other id returns false
     * without touching state, and a value of the wrong type for id 7 throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before taking the lock, then marks flag 0x1, notifies observers of property
     * 7 and schedules a rebind. No view depends on 0x1 in executeBindings, so the new model takes
     * effect through the click handlers reading mViewModel.
     */
    public void setViewModel(@Nullable com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered with this binding, so a field-change notice never calls
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setViewModel call racing with this pass
     * leaves its bit set for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
        // Listeners are attached only when flag 0x2 is set, that is after the constructor or a
        // later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.keypad0.setOnClickListener(mCallback10);
            this.keypad1.setOnClickListener(mCallback1);
            this.keypad2.setOnClickListener(mCallback2);
            this.keypad3.setOnClickListener(mCallback3);
            this.keypad4.setOnClickListener(mCallback4);
            this.keypad5.setOnClickListener(mCallback5);
            this.keypad6.setOnClickListener(mCallback6);
            this.keypad7.setOnClickListener(mCallback7);
            this.keypad8.setOnClickListener(mCallback8);
            this.keypad9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Turns the source id into a digit: ids 1 to 9 send "1" to "9" and id 10 sends "0". For
        // example, tapping keypad0 fires mCallback10, reaches case 10 and calls
        // onKeypadButtonClick("0").
        switch(sourceId) {
            case 1: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reads the field at click time, so a press made before any view model is set is
                // dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("1");
                }
                break;
            }
            case 2: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("2");
                }
                break;
            }
            case 3: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("3");
                }
                break;
            }
            case 4: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("4");
                }
                break;
            }
            case 5: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("5");
                }
                break;
            }
            case 6: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("6");
                }
                break;
            }
            case 7: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("7");
                }
                break;
            }
            case 8: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("8");
                }
                break;
            }
            case 9: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeypadButtonClick("9");
                }
                break;
            }
            case 10: {
                // viewModel
                com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 10 is the only case whose digit differs from its id, because keypad0 is
                    // wired to mCallback10.
                    viewModel.onKeypadButtonClick("0");
                }
                break;
            }
            // An unknown source id does nothing.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
