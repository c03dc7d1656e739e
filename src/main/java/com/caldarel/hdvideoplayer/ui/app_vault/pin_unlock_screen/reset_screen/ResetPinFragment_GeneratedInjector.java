/*
 * Lets a dependency component inject the fields of a ResetPinFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.reset_screen;

public interface ResetPinFragment_GeneratedInjector {
  void injectResetPinFragment(ResetPinFragment resetPinFragment);
}
