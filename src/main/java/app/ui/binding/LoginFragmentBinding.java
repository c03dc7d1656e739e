/*
 * Looks up the login screen's views by ID and keeps them as typed final fields: a PIN grid, ten
 * digit keys, a delete key, a reset button, images, passcode texts and the layouts holding them.
 * inflate creates the fragment_login layout and passes its root to bind, which finds each required
 * view in a fixed order and builds the object only when all are present. If a lookup fails, bind
 * throws instead of returning a partly filled binding, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bpva.video.player.free.R;

import androidx.viewbinding.ViewBindings;

public final class LoginFragmentBinding {
    /**
     * The layout root returned by getRoot; kept private so callers reach it through that method.
     */
    private final ConstraintLayout rootView;
    /**
     * Bound to the view with ID PINLockView.
     */
    public final GridLayout pinLockView;
    public final AppCompatButton buttonReset;
    public final ImageView image1;
    public final ImageView image3;
    /**
     * digit0 through digit9 are bound to the IDs imageView0 through imageView9, each typed as a
     * TextView even though the IDs read imageView.
     */
    public final TextView digit0;
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final TextView digit5;
    public final TextView digit6;
    public final TextView digit7;
    public final TextView digit8;
    public final TextView digit9;
    /**
     * Bound to the view with ID imageViewX.
     */
    public final TextView deleteButton;
    /**
     * Bound to the view with ID keyboard_cl.
     */
    public final ConstraintLayout keyboardLayout;
    /**
     * The same object as rootView, cast to ConstraintLayout in bind, so changes made through
     * either field affect one view.
     */
    public final ConstraintLayout rootLayout;
    /**
     * lockIcon, passcodeText, passcodeHint and topLayout are bound to lock_iv, textViewPasscode,
     * textViewPasscode1 and top_ll respectively.
     */
    public final ImageView lockIcon;
    public final TextView passcodeText;
    public final TextView passcodeHint;
    public final LinearLayout topLayout;

    /**
     * Private so every instance comes from bind, which passes only non-null views found under the
     * same root.
     */
    private LoginFragmentBinding(ConstraintLayout rootView,
                                 GridLayout pINLockView, AppCompatButton buttonReset,
                                 ImageView image1, ImageView image3,
                                 TextView digit0, TextView digit1,
                                 TextView digit2, TextView digit3,
                                 TextView digit4, TextView digit5,
                                 TextView digit6, TextView digit7,
                                 TextView digit8, TextView digit9,
                                 TextView deleteButton, ConstraintLayout keyboardLayout,
                                 ConstraintLayout rootLayout,
                                 ImageView lockIcon,
                                 TextView passcodeText, TextView passcodeHint,
                                 LinearLayout topLayout) {
        this.rootView = rootView;
        this.pinLockView = pINLockView;
        this.buttonReset = buttonReset;
        this.image1 = image1;
        this.image3 = image3;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.deleteButton = deleteButton;
        this.keyboardLayout = keyboardLayout;
        this.rootLayout = rootLayout;
        this.lockIcon = lockIcon;
        this.passcodeText = passcodeText;
        this.passcodeHint = passcodeHint;
        this.topLayout = topLayout;
    }

    /**
     * Returns the root passed to bind, the view under which every other field was found.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // parent; attaching afterwards lets bind work on the right view either way.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginFragmentBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; each step overwrites it before searching, so
        // when a check fails it still names the view that was not found.
        int id;
        id = R.id.PINLockView;
        // findChildViewById searches the views below rootView and yields null when the ID is
        // absent, which each nested check tests before the next lookup.
        GridLayout pINLockView = (GridLayout) ViewBindings.findChildViewById(rootView, id);
        if (pINLockView != null) {
            id = R.id.buttonReset;
            AppCompatButton buttonReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonReset != null) {
                id = R.id.image1;
                ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (image1 != null) {
                    id = R.id.image3;
                    ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image3 != null) {
                        // A view of another type under this ID would fail the cast with
                        // ClassCastException rather than reach the null check.
                        id = R.id.imageView0;
                        TextView digit0 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (digit0 != null) {
                            id = R.id.imageView1;
                            TextView digit1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (digit1 != null) {
                                id = R.id.imageView2;
                                TextView digit2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (digit2 != null) {
                                    id = R.id.imageView3;
                                    TextView digit3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (digit3 != null) {
                                        id = R.id.imageView4;
                                        TextView digit4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (digit4 != null) {
                                            id = R.id.imageView5;
                                            TextView digit5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (digit5 != null) {
                                                id = R.id.imageView6;
                                                TextView digit6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (digit6 != null) {
                                                    id = R.id.imageView7;
                                                    TextView digit7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (digit7 != null) {
                                                        id = R.id.imageView8;
                                                        TextView digit8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (digit8 != null) {
                                                            id = R.id.imageView9;
                                                            TextView digit9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (digit9 != null) {
                                                                // The delete key found here becomes deleteButton in
                                                                // the constructor.
                                                                id = R.id.imageViewX;
                                                                TextView imageViewX = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageViewX != null) {
                                                                    id = R.id.keyboard_cl;
                                                                    ConstraintLayout keyboardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (keyboardLayout != null) {
                                                                        // Casting the root here means a root that is not a
                                                                        // ConstraintLayout throws ClassCastException before
                                                                        // the remaining lookups; the same object is passed
                                                                        // both as rootView and as rootLayout.
                                                                        ConstraintLayout parent = (ConstraintLayout) rootView;
                                                                        id = R.id.lock_iv;
                                                                        ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lockIcon != null) {
                                                                            id = R.id.textViewPasscode;
                                                                            TextView passCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (passCodeText != null) {
                                                                                id = R.id.textViewPasscode1;
                                                                                TextView passCodeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (passCodeHint != null) {
                                                                                    id = R.id.top_ll;
                                                                                    LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topLayout != null) {
                                                                                        // Only reached when every lookup returned non-null;
                                                                                        // argument order matches the constructor, so
                                                                                        // imageViewX fills deleteButton and parent fills
                                                                                        // rootLayout.
                                                                                        return new LoginFragmentBinding((ConstraintLayout) rootView, pINLockView,
                                                                                                buttonReset, image1, image3, digit0, digit1, digit2, digit3,
                                                                                                digit4, digit5, digit6, digit7, digit8, digit9, imageViewX,
                                                                                                keyboardLayout, parent, lockIcon, passCodeText, passCodeHint,
                                                                                                topLayout);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails; id still holds that lookup's ID, so if image1 is absent
        // after PINLockView and buttonReset were found, getResourceName turns R.id.image1 into its
        // full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
