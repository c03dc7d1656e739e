/*
 * Builds and shows a two-button AlertDialog and wraps it, so click listeners receive a
 * ConfirmDialog they can dismiss. The Builder collects texts, colour resources and listeners.
 * show() creates the dialog, shows it, then styles both buttons and installs its own click
 * handlers.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/** A yes/no dialog of the older screens, built with its Builder. */
public class ConfirmDialog {
    public interface ClickListener {
        void onClick(ConfirmDialog dialog);
    }

    private final Dialog dialog;

    private ConfirmDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title, message, positiveText, negativeText;
        private int buttonColor, buttonTextColor;
        private ClickListener positive, negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public Builder setPositiveText(String text) { this.positiveText = text; return this; }

        public Builder setNegativeText(String text) { this.negativeText = text; return this; }

        public Builder setButtonColor(int colorRes) { this.buttonColor = colorRes; return this; }

        public Builder setButtonTextColor(int colorRes) { this.buttonTextColor = colorRes; return this; }

        public Builder setPositiveListener(ClickListener listener) { this.positive = listener; return this; }

        public Builder setNegativeListener(ClickListener listener) { this.negative = listener; return this; }

        /**
         * Buttons get null listeners at creation and real handlers only after show(), since
         * getButton returns the buttons once the dialog is shown. The replaced handlers stop the
         * automatic dismiss, so a supplied listener decides whether the dialog closes.
         */
        public ConfirmDialog show() {
            AlertDialog alert = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, null).setNegativeButton(negativeText, null).create();
            ConfirmDialog confirm = new ConfirmDialog(alert);
            alert.show();
            Button yes = alert.getButton(AlertDialog.BUTTON_POSITIVE), no = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            for (Button button : new Button[]{yes, no}) {
                // A colour of 0 means the setter was never called, so the theme's colour stays.
                if (buttonColor != 0) button.setBackgroundColor(ContextCompat.getColor(context, buttonColor));
                if (buttonTextColor != 0) button.setTextColor(ContextCompat.getColor(context, buttonTextColor));
            }
            // Without a listener the button simply dismisses, as a plain AlertDialog button would.
            yes.setOnClickListener(v -> { if (positive != null) positive.onClick(confirm); else confirm.dismiss(); });
            no.setOnClickListener(v -> { if (negative != null) negative.onClick(confirm); else confirm.dismiss(); });
            return confirm;
        }
    }
}
