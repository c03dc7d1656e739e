// Stand-in for the old support library's AppCompatActivity (com.android.support:appcompat-v7, not
// served by Maven Central), which JiaoZiVideoPlayer 6.2.12 tests contexts against. This app's
// activities are AndroidX ones, so no context is one of these and the player takes its plain
// Activity path (orientation, window flags) as it does for any other activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
