package cn.jzvd.demo.ui.playlist;

import java.util.List;

import kotlin.jvm.functions.Function2;
import qm.l_2;

/**
 * Content lambda for the playlist screen.
 */
public final class PlaylistContentLambda implements Function2 {

    /**
     * Every field is captured once at construction and passed unchanged on each invoke.
     */
    public final boolean showHeader;

    public final String title;

    public final boolean enabled;

    public final List items;

    public final qm.a_2 onItemClick;

    public final qm.a_2 onItemLongClick;

    public final qm.a_2 onDismiss;

    public final Function2 content;

    public final l_2 state;

    public final qm.a_2 onPlay;

    public final qm.a_2 onPause;

    public final qm.a_2 onSkip;

    public final int index;

    public final int count;

    public PlaylistContentLambda(boolean showHeader, String title,
            boolean enabled,
            List items,
            qm.a_2 onItemClick,
            qm.a_2 onItemLongClick,
            qm.a_2 onDismiss,
            Function2 content,
            l_2 state,
            qm.a_2 onPlay,
            qm.a_2 onPause,
            qm.a_2 onSkip,
            int index,
            int count) {
        this.showHeader = showHeader;
        this.title = title;
        this.enabled = enabled;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.state = state;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSkip = onSkip;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a z0.n_2, or the cast throws ClassCastException; obj2 is not read.
        z0.n_2 composer = (z0.n_2) obj;
        // Must follow PlaylistScreen's parameter order, the composer before index and count as
        // the compiled composable takes them. Six qm.a_2 values share one type, and so do index
        // and count, so a swap compiles but misroutes values.
        PlaylistScreenKt.PlaylistScreen(showHeader, title,
            enabled, items, onItemClick, onItemLongClick, onDismiss,
            content, state, onPlay, onPause, onSkip, composer, index, this.count);
        return kotlin.Unit.INSTANCE;
    }


}
