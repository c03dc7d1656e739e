// Stand-in for PremiumHelper's permission helpers (com.zipoapps, not served by Maven Central): permission
// checks and the two dialogs around a request (why it is needed; where to turn it on after a refusal).
package com.zipoapps.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) return false;
        }
        return true;
    }

    /** Says why the permissions are needed; OK asks again. */
    public static void showRationale(Context context, PermissionsRequester requester, String title, String message, String ok) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(ok, (dialog, which) -> requester.request()).show();
    }

    /** After a permanent refusal: the positive button opens the app's settings page. */
    public static void showPermanentlyDenied(Context context, String title, String message, String positive, String negative) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positive, (dialog, which) -> context.startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))))
            .setNegativeButton(negative, null).show();
    }
}
