package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class TouchExplorationDetector(
    private val enabled: Boolean
) {
    /**
     * Returns whether touch exploration is enabled. Always false when this detector is disabled;
     * otherwise the first answer of the system service is cached for the whole process.
     */
    fun isTouchExplorationActive(context: Context): Boolean {
        // A disabled detector never reads or fills the shared cache.
        if (!enabled) return false
        val cached = cachedTouchExploration
        return if (cached != null) {
            cached
        } else {
            val service = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
            // A missing or unexpected service counts as false, and that false is cached too.
            val manager = service as? AccessibilityManager
            (manager?.isTouchExplorationEnabled == true).also { cachedTouchExploration = it }
        }
    }

    private companion object {
        /**
         * Lives in the companion, so every instance shares one answer.
         */
        private var cachedTouchExploration: Boolean? = null
    }
}
