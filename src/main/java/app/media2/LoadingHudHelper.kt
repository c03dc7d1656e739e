/*
 * Builds a spinning progress HUD with the given label that the user cannot cancel, with doubled
 * animation speed and half dimming. It returns the configured HUD so the caller decides when to
 * show it.
 */
package app.media2

import android.content.Context
import com.kaopiz.kprogresshud.KProgressHUD

object LoadingHudHelper {
    fun createLoadingHud(label: String, context: Context): KProgressHUD {
        return KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(label)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
    }
}
