package cn.jzvd.demo.ui.videoList;

/**
 * Hilt entry point for injecting dependencies into {@code VideoListActivity}.
 */
public interface VideoListInjector {

    /**
     * Reached only through VideoListBaseActivity.injectActivity, at most once per instance.
     */
    void inject(VideoListActivity activity);
}
