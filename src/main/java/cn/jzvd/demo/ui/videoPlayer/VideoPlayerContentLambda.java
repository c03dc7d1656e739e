package cn.jzvd.demo.ui.videoPlayer;

import kotlin.jvm.functions.Function2;
import qm.a_2;

/**
 * Holds the arguments for VideoMenuKt.drawVideoMenu and forwards them unchanged on each invoke.
 */
public final class VideoPlayerContentLambda implements Function2 {
    public final androidx.compose.ui.d_2 modifier;

    public final boolean showControls;

    public final boolean fullscreen;

    public final boolean muted;

    public final boolean looping;

    public final boolean autoPlay;

    public final a_2 onPlay;

    public final a_2 onPause;

    public final a_2 onSeek;

    public final a_2 onFullscreen;

    public final a_2 onBack;

    public final int width;

    public final int height;

    public VideoPlayerContentLambda(androidx.compose.ui.d_2 modifier, boolean showControls,
                              boolean fullscreen,
                              boolean muted,
                              boolean looping,
                              boolean autoPlay,
                              a_2 onPlay,
                              a_2 onPause,
                              a_2 onSeek,
                              a_2 onFullscreen,
                              a_2 onBack,
                              int width,
                              int height) {
        this.modifier = modifier;
        this.showControls = showControls;
        this.fullscreen = fullscreen;
        this.muted = muted;
        this.looping = looping;
        this.autoPlay = autoPlay;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onFullscreen = onFullscreen;
        this.onBack = onBack;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a z0.n_2, or the cast fails; obj2 is not read.
        z0.n_2 composer = (z0.n_2) obj;
        // Five booleans and five a_2 callbacks sit side by side. A reordering compiles but swaps
        // behaviour, so keep it matching drawVideoMenu; the composer comes before the width and
        // height ints, as the compiled composable takes them.
        VideoMenuKt.drawVideoMenu(
            modifier, showControls, fullscreen, muted, looping,
            autoPlay, onPlay, onPause, onSeek, onFullscreen, onBack,
            composer, width, height);
        return kotlin.Unit.INSTANCE;
    }
}
