/*
 * Holds the sleep timer sheet's root view and its five option TextViews, each found once by id in
 * the private constructor; inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpva.video.player.free.R;

/** View binding of sleep_timer_sheet.xml (the old player's sleep timer sheet), in the form the view-binding generator writes. */
public final class SleepTimerSheetBinding implements ViewBinding {
    private final View rootView;
    public final TextView sleepOff;
    public final TextView sleep1m;
    public final TextView sleep30m;
    public final TextView sleep45m;
    public final TextView sleep60m;

    private SleepTimerSheetBinding(View rootView) {
        this.rootView = rootView;
        this.sleepOff = rootView.findViewById(R.id.sleepOff);
        this.sleep1m = rootView.findViewById(R.id.sleep1m);
        this.sleep30m = rootView.findViewById(R.id.sleep30m);
        this.sleep45m = rootView.findViewById(R.id.sleep45m);
        this.sleep60m = rootView.findViewById(R.id.sleep60m);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepTimerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached to one, so whoever shows the sheet places
        // getRoot() itself.
        return new SleepTimerSheetBinding(inflater.inflate(R.layout.sleep_timer_sheet, null, false));
    }
}
