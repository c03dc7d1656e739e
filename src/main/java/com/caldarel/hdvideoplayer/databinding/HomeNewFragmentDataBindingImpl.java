/*
 * Wires two image buttons of the home layout to MainActivityViewModel.onClick: videosBtn sends 0
 * and streamingBtn sends 1. The constructor maps the views, creates two OnClickListener objects
 * tagged with source ids 1 and 2, and then calls invalidateAll. The first executeBindings
 * therefore attaches both listeners. Each click comes back through _internalCallbackOnClick, which
 * reads mClick at click time. As a result, setClick only has to replace the view model; the
 * listeners never need to be rebuilt.
 */
package com.caldarel.hdvideoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldarel.hdvideoplayer.R;

public class HomeNewFragmentDataBindingImpl extends HomeNewFragmentDataBinding implements com.caldarel.hdvideoplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 3 because slot 0 holds the root and slots 1 and 2 hold videosBtn and
        // streamingBtn, which mapBindings finds through their binding tags rather than by id.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.menuIcon, 4);
        sViewsWithIds.put(R.id.backIcon, 5);
        sViewsWithIds.put(R.id.appBarTitle, 6);
        sViewsWithIds.put(R.id.ivProMain, 7);
        sViewsWithIds.put(R.id.divider_bottom, 8);
        sViewsWithIds.put(R.id.scrollView2, 9);
        sViewsWithIds.put(R.id.topmain_, 10);
        sViewsWithIds.put(R.id.top_layout, 11);
        sViewsWithIds.put(R.id.fl_adplace, 12);
        sViewsWithIds.put(R.id.ourgraphic, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.deleteAllHistory, 15);
        sViewsWithIds.put(R.id.recyclerHistory, 16);
        sViewsWithIds.put(R.id.bottomAd, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public HomeNewFragmentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the two tagged buttons and the fifteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeNewFragmentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example streamingBtn
        // comes from slot 2 and videosBtn from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate the two buttons, now that the
        // fields hold them.
        this.streamingBtn.setTag(null);
        this.videosBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.caldarel.hdvideoplayer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the bit that attaches the listeners; executeBindings never acts
                // on bit 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click variable, the same id setClick passes to notifyPropertyChanged; any
        // other id returns false to report it was not set.
        if (1 == variableId) {
            setClick((com.caldarel.hdvideoplayer.ui.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.caldarel.hdvideoplayer.ui.MainActivityViewModel Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0 marks the view model as changed. executeBindings does nothing for that bit, so
            // replacing the view model leaves the attached listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local under no lock; the value is not used below because clicks read mClick
        // directly.
        com.caldarel.hdvideoplayer.ui.MainActivityViewModel click = mClick;
        // Listeners are attached only when bit 1 is set. After construction dirtyFlags is 0x2L,
        // and 0x2L & 0x2L is nonzero, so both buttons get listeners. A later setClick alone gives
        // 0x1L, and 0x1L & 0x2L is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.streamingBtn.setOnClickListener(mCallback22);
            this.videosBtn.setOnClickListener(mCallback21);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, so 1 means
        // videosBtn and 2 means streamingBtn; any other value falls through and does nothing.
        switch(sourceId) {
            case 1: {
                boolean clickJavaLangObjectNull1 = false;
                // Reading mClick at click time means the most recent setClick value receives the
                // event.
                com.caldarel.hdvideoplayer.ui.MainActivityViewModel click1 = mClick;

                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {
                    // videosBtn's listener (source id 1) passes 0 to onClick.
                    click1.onClick(0);
                }
                break;
            }
            case 2: {
                boolean clickJavaLangObjectNull2 = false;
                com.caldarel.hdvideoplayer.ui.MainActivityViewModel click2 = mClick;

                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {
                    // streamingBtn's listener (source id 2) passes 1 to onClick.
                    click2.onClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
