/*
 * Stores one boolean, whether permission was granted, in a private SharedPreferences file; it
 * reads as false until something writes it. Also forwards navigation to VaultUtils' navigateSafely
 * extension.
 */
package app.media2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.vault.VaultUtils
import androidx.navigation.NavDirections

object PermissionPrefs {

    fun isPermissionGranted(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("is_permission_granted_for_status", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_permission_granted", false)
    }

    fun setPermissionGranted(context: Context, granted: Boolean) {
        val sharedPreferences = context.getSharedPreferences("is_permission_granted_for_status", Context.MODE_PRIVATE)
        // apply() writes to disk in the background, but isPermissionGranted sees the new value in
        // memory at once.
        sharedPreferences.edit().putBoolean("is_permission_granted", granted).apply()
    }

    fun navigateTo(activity: FragmentActivity, navDirections: NavDirections) {
        with(VaultUtils) { activity.navigateSafely(navDirections) }
    }
}
