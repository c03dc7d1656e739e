package cn.jzvd.demo.ui.videoPlayer;

/**
 * Hilt entry point for injecting dependencies into {@code VideoPlayerActivity}.
 */
public interface VideoPlayerInjector {

    /**
     * Called once per activity instance by VideoPlayerBaseActivity.injectActivity.
     */
    public void inject(VideoPlayerActivity activity);
}
