/*
 * Holds the thirty-one arguments of VideoPlayerScreenKt.videoPlayerScreen as final fields, which
 * the constructor sets once. Each invoke replays them, followed by the composer and the second
 * invoke argument. Because instances serve as Function2 values, every call passes the same
 * captured state, and nothing is recomputed or validated. The constructor's parameter order, the
 * field order and the call's argument order all line up, so any change must touch all three
 * together.
 */
package cn.jzvd.demo.ui.videoPlayer;

import kotlin.jvm.functions.Function2;
import qm.a_2;

import y4.o0_2;

import z0.x1_2;

public final class VideoPlayerScreenLambda implements Function2 {
    public final String title;

    /**
     * The nine boolean fields are passed by position, so swapping any two still compiles but
     * changes which flag the screen receives.
     */
    public final boolean showControls;

    public final boolean fullscreen;

    public final boolean muted;

    public final g9.d_2 playerState;

    public final x1_2 playerSession;

    public final boolean isLive;

    public final boolean showProgress;

    public final boolean showTitle;

    public final boolean autoPlay;

    public final boolean showBuffering;

    public final g9.h_2 trackInfo;

    public final boolean showSubtitles;

    public final o0_2 toolbarContent;

    /**
     * Eleven a_2 callbacks share this type, so the compiler cannot catch a swapped handler; keep
     * their order matching videoPlayerScreen.
     */
    public final a_2 onBackClick;

    /**
     * titleState and controlsState are both qm.l_2, so exchanging them compiles just as silently.
     */
    public final qm.l_2 titleState;

    public final qm.l_2 controlsState;

    public final Function2 overlayContent;

    public final a_2 onPlayClick;

    public final a_2 onPauseClick;

    public final a_2 onSeekClick;

    public final a_2 onFullscreenClick;

    public final a_2 onMuteClick;

    public final a_2 onSettingsClick;

    public final a_2 onCaptionClick;

    public final a_2 onShareClick;

    public final a_2 onPipClick;

    public final a_2 onMoreClick;

    /**
     * width, height and elevation are plain ints sent after the callbacks and before the composer.
     */
    public final int width;

    public final int height;

    public final int elevation;

    /**
     * Only assigns fields, with no null or range checks, so any value given here reaches
     * videoPlayerScreen unchanged on every invoke.
     */
    public VideoPlayerScreenLambda(String title,
                                boolean showControls,
                                boolean fullscreen,
                                boolean muted,
                                g9.d_2 playerState,
                                x1_2 playerSession,
                                boolean isLive,
                                boolean showProgress,
                                boolean showTitle,
                                boolean autoPlay,
                                boolean showBuffering,
                                g9.h_2 trackInfo,
                                boolean showSubtitles,
                                o0_2 toolbarContent,
                                a_2 onBackClick,
                                qm.l_2 titleState,
                                qm.l_2 controlsState,
                                Function2 overlayContent,
                                a_2 onPlayClick,
                                a_2 onPauseClick,
                                a_2 onSeekClick,
                                a_2 onFullscreenClick,
                                a_2 onMuteClick,
                                a_2 onSettingsClick,
                                a_2 onCaptionClick,
                                a_2 onShareClick,
                                a_2 onPipClick,
                                a_2 onMoreClick,
                                int width,
                                int height,
                                int elevation
      ) {
        this.title = title;
        this.showControls = showControls;
        this.fullscreen = fullscreen;
        this.muted = muted;
        this.playerState = playerState;
        this.playerSession = playerSession;
        this.isLive = isLive;
        this.showProgress = showProgress;
        this.showTitle = showTitle;
        this.autoPlay = autoPlay;
        this.showBuffering = showBuffering;
        this.trackInfo = trackInfo;
        this.showSubtitles = showSubtitles;
        this.toolbarContent = toolbarContent;
        this.onBackClick = onBackClick;
        this.titleState = titleState;
        this.controlsState = controlsState;
        this.overlayContent = overlayContent;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onSeekClick = onSeekClick;
        this.onFullscreenClick = onFullscreenClick;
        this.onMuteClick = onMuteClick;
        this.onSettingsClick = onSettingsClick;
        this.onCaptionClick = onCaptionClick;
        this.onShareClick = onShareClick;
        this.onPipClick = onPipClick;
        this.onMoreClick = onMoreClick;
        this.width = width;
        this.height = height;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a z0.n_2, or the cast throws ClassCastException.
        z0.n_2 composer = (z0.n_2) obj;
        // The composer and obj2, cast to Integer, follow the thirty-one captured values. A
        // non-Integer obj2 throws ClassCastException, and the screen function's result is returned
        // as is.
        return VideoPlayerScreenKt.videoPlayerScreen(
            title, showControls, fullscreen, muted, playerState,
            playerSession, isLive, showProgress, showTitle, autoPlay,
            showBuffering, trackInfo, showSubtitles, toolbarContent, onBackClick,
            titleState, controlsState, overlayContent, onPlayClick, onPauseClick,
            onSeekClick, onFullscreenClick, onMuteClick, onSettingsClick, onCaptionClick,
            onShareClick, onPipClick, onMoreClick, width, height, elevation,
            composer, (Integer) obj2);
    }
}
