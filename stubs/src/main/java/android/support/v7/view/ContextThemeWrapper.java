// Stand-in for the old support library's ContextThemeWrapper (com.android.support:appcompat-v7, not
// served by Maven Central), which JiaoZiVideoPlayer 6.2.12 tests contexts against; no context of
// this app is one, so the player looks for its activity through the platform's wrappers.
package android.support.v7.view;

public class ContextThemeWrapper extends android.content.ContextWrapper {
    public ContextThemeWrapper() {
        super(null);
    }
}
