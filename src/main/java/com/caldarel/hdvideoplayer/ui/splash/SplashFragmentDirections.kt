/*
 * Builds the navigation actions that lead away from the splash screen: one carries an isFromSplash
 * flag, and one leads to onboarding with no arguments.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.caldarel.hdvideoplayer.R

class SplashFragmentDirections private constructor() {
  companion object {
    public fun actionSplashFragmentToThemeFragment2(isFromSplash: Boolean = false): NavDirections
        = ActionSplashFragmentToThemeFragment2(isFromSplash)

    public
        fun actionSplashFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)
  }

  /**
   * Because this is a data class, two instances are equal when their isFromSplash values match.
   */
  private data class ActionSplashFragmentToThemeFragment2(
    val isFromSplash: Boolean = false,
  ) : NavDirections {
    override fun toString(): String {
      return "ActionSplashFragmentToThemeFragment2(isFromSplash=$isFromSplash)"
    }

    override val actionId: Int = R.id.action_splashFragment_to_themeFragment2

    /**
     * Each read builds a new Bundle that holds the flag under the key "isFromSplash".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSplash", this.isFromSplash)
        return result
      }
  }
}
