// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview, not served by Maven Central):
// a horizontal carousel built on RecyclerView that keeps one item centred and reports it.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sit in a row and a swipe settles with one of them in the centre (the current item). The
 * row is padded by half the free width on each side, so the first and last items can be centred
 * too. Each time another item becomes current, the listeners get its holder and adapter position.
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private int currentItem = NO_POSITION;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
    }

    /** Jumps to the item and centres it once it is laid out. */
    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Padding and scrolling are changed after this layout pass, not inside it.
        post(this::settle);
    }

    private void settle() {
        if (isLayoutRequested()) {
            return; // the coming layout settles again
        }
        if (getChildCount() > 0) {
            int padding = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (padding != getPaddingLeft() || padding != getPaddingRight()) {
                int keep = pendingPosition != NO_POSITION ? pendingPosition
                        : currentItem != NO_POSITION ? currentItem : layoutManager.findFirstVisibleItemPosition();
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                scrollToPosition(keep); // lays out again, which settles again
                return;
            }
        }
        if (pendingPosition != NO_POSITION) {
            View target = layoutManager.findViewByPosition(pendingPosition);
            pendingPosition = NO_POSITION;
            int[] distance = target == null ? null : snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
            if (distance != null && distance[0] != 0) {
                scrollBy(distance[0], 0);
            }
        }
        applyTransformer();
        updateCurrentItem();
    }

    private void applyTransformer() {
        if (transformer == null || getWidth() == 0) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float childCenter = (child.getLeft() + child.getRight()) / 2f;
                transformer.transformItem(child, (childCenter - center) / child.getWidth());
            }
        }
    }

    private void updateCurrentItem() {
        View centered = snapHelper.findSnapView(layoutManager);
        if (centered == null) {
            return;
        }
        int position = getChildAdapterPosition(centered);
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(centered);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
