package cn.jzvd.demo.ui.playlist;

/**
 * Hilt entry point for injecting dependencies into {@code PlaylistActivity}.
 */
public interface PlaylistInjector {

    /**
     * Called at most once per activity instance, guarded by the base's injected flag.
     */
    public void inject(PlaylistActivity activity);
}
