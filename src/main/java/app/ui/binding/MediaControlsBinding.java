/*
 * Binds a layout whose RelativeLayout root holds a video view and a frame, resolving them into a
 * three-slot array and passing them to VideoFrameBinding's fields. It declares no variables, so
 * binding only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.bpva.video.player.free.R;

public class MediaControlsBinding extends VideoFrameBinding  {

    /**
     * videoView goes to slot 1 and mediaControlsView to slot 2; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.mediaControlsView, 2);
    }
    private final RelativeLayout mainLayout;

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public MediaControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MediaControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (mediaControlsView) fills mediaFrame and slot 1 fills videoView, matching the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.VideoView) bindings[1]
            );
        mainLayout = (RelativeLayout) bindings[0];
        mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
