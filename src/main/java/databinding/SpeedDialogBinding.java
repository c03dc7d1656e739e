/*
 * Holds the speed sheet's root view and its eight speed option TextViews, each found once by id in
 * the private constructor; inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpva.video.player.free.R;

/** View binding of speed_dialog.xml (the old player's speed sheet), in the form the view-binding generator writes. */
public final class SpeedDialogBinding implements ViewBinding {
    private final View rootView;
    public final TextView speed025;
    public final TextView speed05;
    public final TextView speed10;
    public final TextView speed125;
    public final TextView speed15;
    public final TextView speed20;
    public final TextView speed30;
    public final TextView speed40;

    /**
     * The fields are final, so each lookup happens once per inflation.
     */
    private SpeedDialogBinding(View rootView) {
        this.rootView = rootView;
        this.speed025 = rootView.findViewById(R.id.speed025);
        this.speed05 = rootView.findViewById(R.id.speed05);
        this.speed10 = rootView.findViewById(R.id.speed10);
        this.speed125 = rootView.findViewById(R.id.speed125);
        this.speed15 = rootView.findViewById(R.id.speed15);
        this.speed20 = rootView.findViewById(R.id.speed20);
        this.speed30 = rootView.findViewById(R.id.speed30);
        this.speed40 = rootView.findViewById(R.id.speed40);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached to one, so whoever shows the sheet adds
        // getRoot() itself.
        return new SpeedDialogBinding(inflater.inflate(R.layout.speed_dialog, null, false));
    }
}
