// Stand-in for PremiumHelper's permission requester (com.zipoapps, not served by Maven Central): asks the
// system for a set of runtime permissions through the activity's result API and reports the outcome.
package com.zipoapps.permissions;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.ArrayList;
import java.util.List;

/**
 * Each request() first checks which permissions are still missing. If none are missing, it calls
 * onGranted. If the platform wants a rationale for any of them and none has been shown this round,
 * onRationale is called. Otherwise the missing permissions are marked as asked in shared
 * preferences and launched together. The result checks them again and calls onDenied, then calls
 * onPermanentlyDenied if the platform wants no rationale for any of them.
 */
public class PermissionsRequester {
    public interface Granted { void onGranted(); }

    public interface Denied { void onDenied(PermissionsRequester requester, List<String> permissions); }

    public interface PermanentlyDenied {
        /** askedBefore: the permissions had been asked for before this request, so no system dialog showed. */
        void onPermanentlyDenied(PermissionsRequester requester, List<String> permissions, boolean askedBefore);
    }

    private final ComponentActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private final SharedPreferences asked;
    private Granted granted;
    private Denied denied;
    private Denied rationale;
    private PermanentlyDenied permanentlyDenied;
    private boolean rationaleShown;
    private boolean askedBefore;

    /** Made before the activity starts, as the result API requires. */
    public PermissionsRequester(ComponentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        asked = activity.getSharedPreferences("permissions_asked", Context.MODE_PRIVATE);
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onResult());
    }

    public PermissionsRequester onGranted(Granted callback) { granted = callback; return this; }

    public PermissionsRequester onDenied(Denied callback) { denied = callback; return this; }

    public PermissionsRequester onRationale(Denied callback) { rationale = callback; return this; }

    public PermissionsRequester onPermanentlyDenied(PermanentlyDenied callback) { permanentlyDenied = callback; return this; }

    public void request() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) granted.onGranted();
        } else if (!rationaleShown && rationale != null && anyRationale(missing)) {
            rationaleShown = true;
            rationale.onDenied(this, missing);
        } else {
            askedBefore = true;
            for (String permission : missing) askedBefore &= asked.getBoolean(permission, false);
            SharedPreferences.Editor editor = asked.edit();
            for (String permission : missing) editor.putBoolean(permission, true);
            editor.apply();
            launcher.launch(missing.toArray(new String[0]));
        }
    }

    private void onResult() {
        rationaleShown = false;
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) granted.onGranted();
            return;
        }
        if (denied != null) denied.onDenied(this, missing);
        if (!anyRationale(missing) && permanentlyDenied != null) {
            permanentlyDenied.onPermanentlyDenied(this, missing, askedBefore);
        }
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(activity, permission)) missing.add(permission);
        }
        return missing;
    }

    private boolean anyRationale(List<String> permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }
}
