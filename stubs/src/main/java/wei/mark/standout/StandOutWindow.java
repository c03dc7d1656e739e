// Stand-in for StandOut (wei.mark.standout, not served by Maven Central): the service base class of
// a floating window and the layout parameters of such a window. Only the members that the callers
// name readably are here; the window members they call by one- or two-letter names are not.
package wei.mark.standout;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

public abstract class StandOutWindow extends Service {
    /** Windows are started with intents, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** An overlay window of w x h at (xpos, ypos); Integer.MIN_VALUE places it at the top left. */
    public static class StandOutLayoutParams extends WindowManager.LayoutParams {
        public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos) {
            super(w, h, TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            gravity = Gravity.TOP | Gravity.LEFT;
            x = xpos == Integer.MIN_VALUE ? 0 : xpos;
            y = ypos == Integer.MIN_VALUE ? 0 : ypos;
        }
    }
}
