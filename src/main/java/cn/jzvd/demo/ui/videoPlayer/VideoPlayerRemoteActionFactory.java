/*
 * Passes its arguments straight to the RemoteAction constructor: charSequence is the title and
 * charSequence2 the content description.
 */
package cn.jzvd.demo.ui.videoPlayer;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

    public final class VideoPlayerRemoteActionFactory {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence charSequence, CharSequence charSequence2, PendingIntent pendingIntent) {
        return new RemoteAction(icon, charSequence, charSequence2, pendingIntent);
    }

}
