// Stand-in for StandOut (wei.mark.standout, not served by Maven Central): the service base class of
// a floating window and the layout parameters of such a window. It shows each window as an overlay
// through the WindowManager, moves it by its body when the flags allow it, keeps a notification
// while windows are open and closes them when asked or when the service stops. Only the members that
// the app calls or overrides are here.
package wei.mark.standout;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import wei.mark.standout.constants.StandOutFlags;
import wei.mark.standout.ui.Window;

public abstract class StandOutWindow extends Service {
    private static final String ACTION_SHOW = "SHOW", ACTION_CLOSE = "CLOSE", CHANNEL = "standout";
    private final SparseArray<Window> windows = new SparseArray<>();

    public abstract String getAppName();

    public abstract int getAppIcon();

    public abstract void createAndAttachView(int id, FrameLayout frame);

    public abstract StandOutLayoutParams getParams(int id, Window window);

    public int getFlags(int id) {
        return 0;
    }

    public String getPersistentNotificationMessage(int id) {
        return "";
    }

    public Intent getPersistentNotificationIntent(int id) {
        return null;
    }

    /** Return true to keep the window open. */
    public boolean onClose(int id, Window window) {
        return false;
    }

    /** Return true when the touch is consumed, so the window is not moved. */
    public boolean onTouchBody(int id, Window window, View view, MotionEvent event) {
        return false;
    }

    public void onMove(int id, Window window, View view, MotionEvent event) {
    }

    public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
        context.startService(intent(context, cls, id, ACTION_SHOW));
    }

    public static Intent getCloseIntent(Context context, Class<? extends StandOutWindow> cls, int id) {
        return intent(context, cls, id, ACTION_CLOSE);
    }

    private static Intent intent(Context context, Class<? extends StandOutWindow> cls, int id, String action) {
        return new Intent(context, cls).putExtra("id", id).setAction(action)
                .setData(Uri.parse("standout://" + cls + "/" + id));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int id = intent.getIntExtra("id", 0);
        if (ACTION_SHOW.equals(intent.getAction()) && windows.get(id) == null) {
            Window window = new Window(this, id);
            createAndAttachView(id, window);
            window.setOnTouchListener(new BodyMover(id, window));
            windows.put(id, window);
            windowManager().addView(window, getParams(id, window));
            notifyOpen(id);
        } else if (ACTION_CLOSE.equals(intent.getAction())) {
            close(id);
        }
        return START_NOT_STICKY;
    }

    public void updateViewLayout(int id, StandOutLayoutParams params) {
        Window window = windows.get(id);
        if (window != null) windowManager().updateViewLayout(window, params);
    }

    public void close(int id) {
        Window window = windows.get(id);
        if (window == null) return;
        windows.remove(id);
        if (onClose(id, window)) {
            windows.put(id, window);
            return;
        }
        windowManager().removeView(window);
        if (windows.size() == 0) {
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        for (int i = windows.size() - 1; i >= 0; i--) {
            Window window = windows.valueAt(i);
            windows.removeAt(i);
            onClose(window.id, window);
            windowManager().removeView(window);
        }
        super.onDestroy();
    }

    /** Windows are started with intents, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private WindowManager windowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    private void notifyOpen(int id) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getAppName(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(getAppIcon()).setContentTitle(getAppName()).setContentText(getPersistentNotificationMessage(id));
        Intent open = getPersistentNotificationIntent(id);
        if (open != null) builder.setContentIntent(PendingIntent.getService(this, id, open, PendingIntent.FLAG_IMMUTABLE));
        startForeground(1000 + id, builder.build());
    }

    /** Body touches go to onTouchBody; with FLAG_BODY_MOVE_ENABLE a drag moves the window. */
    private class BodyMover implements View.OnTouchListener {
        private final int id;
        private final Window window;
        private float lastX, lastY;

        BodyMover(int id, Window window) {
            this.id = id;
            this.window = window;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (onTouchBody(id, window, view, event)) return true;
            int flags = getFlags(id);
            if ((flags & StandOutFlags.FLAG_BODY_MOVE_ENABLE) == 0) return false;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                params.x += (int) (event.getRawX() - lastX);
                params.y += (int) (event.getRawY() - lastY);
                if ((flags & StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE) != 0) {
                    android.util.DisplayMetrics screen = getResources().getDisplayMetrics();
                    params.x = Math.max(0, Math.min(params.x, screen.widthPixels - params.width));
                    params.y = Math.max(0, Math.min(params.y, screen.heightPixels - params.height));
                }
                windowManager().updateViewLayout(window, params);
                onMove(id, window, view, event);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        }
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
