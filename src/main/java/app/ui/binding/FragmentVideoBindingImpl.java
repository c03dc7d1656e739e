/*
 * Concrete binding for the video fragment layout. The public constructor resolves the root and
 * nine tagged views into a ten-slot array, and the private constructor hands the slots to the
 * parent class fields in the order that class expects. The layout declares no variables or
 * observable fields, so binding work reduces to a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bpva.video.player.free.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is left for the root, so IDs
     * start at 1, e.g. R.id.videoView lands in bindings[8] and becomes the videoView field.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mainLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.backbtn, 2);
        sViewsWithIds.put(R.id.appBarTitle, 3);
        sViewsWithIds.put(R.id.divider_bottom, 4);
        sViewsWithIds.put(R.id.novideo_iv, 5);
        sViewsWithIds.put(R.id.video_recycler_view, 6);
        sViewsWithIds.put(R.id.video_floating_ab, 7);
        sViewsWithIds.put(R.id.videoView, 8);
        sViewsWithIds.put(R.id.pauseResumeButton, 9);
    }

    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers the root in slot 0 plus the nine mapped IDs; a smaller count would
        // leave no room for the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.VideoView) bindings[8]
            );
        // Slot 0 is the layout root; its tag is cleared and setRootTag then records this binding
        // on the root view.
        mainLayout = (ConstraintLayout) bindings[0];
        mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, after which hasPendingBindings
            // returns false.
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
        // requestRebind schedules executeBindings through the library, which clears the flag set
        // just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers no variable ID is accepted, since the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
