// Stand-in for StandOut (wei.mark.standout, not served by Maven Central): the frame of one floating
// window, holding the body that the window's service attaches.
package wei.mark.standout.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class Window extends FrameLayout {
    public final int id;

    public Window(Context context, int id) {
        super(context);
        this.id = id;
    }
}
