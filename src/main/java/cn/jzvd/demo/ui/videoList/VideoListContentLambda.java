/*
 * Captures the thirteen arguments of VideoListContentKt.VideoListContent and replays them each
 * time Compose calls it as a Function2, adding the composer and the second argument; the
 * constructor only stores them, with no copy or check.
 */
package cn.jzvd.demo.ui.videoList;

import java.util.List;

import kotlin.jvm.functions.Function2;
import qm.l_2;

import z0.n_2;

public final class VideoListContentLambda implements Function2 {
    public final boolean enabled;

    public final List items;

    public final qm.a_2 onItemClick;

    public final qm.a_2 onItemLongClick;

    public final l_2 state;

    public final qm.a_2 onRefresh;

    public final qm.a_2 onDismiss;

    public final Function2 content;

    public final l_2 listState;

    public final l_2 gridState;

    public final qm.a_2 footer;

    public final int index;

    public final int count;

    public VideoListContentLambda(boolean enabled, List items, qm.a_2 onItemClick, qm.a_2 onItemLongClick, l_2 state, qm.a_2 onRefresh, qm.a_2 onDismiss, Function2 content, l_2 listState, l_2 gridState, qm.a_2 footer, int index, int count) {
        this.enabled = enabled;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.state = state;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.content = content;
        this.listState = listState;
        this.gridState = gridState;
        this.footer = footer;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        // Arguments must follow VideoListContent's order: five qm.a_2 callbacks and three l_2
        // states share types, so a swap compiles. obj2 is cast to Integer and throws
        // ClassCastException for other types, and this method returns the call's own result.
        return VideoListContentKt.VideoListContent(enabled, items, onItemClick, onItemLongClick, state,
            onRefresh, onDismiss, content, listState, gridState, footer, index, this.count, composer, (Integer) obj2);
    }

}
