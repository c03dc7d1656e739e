/*
 * Declares the method through which the dependency graph fills the injected members of a
 * PinUnlockFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen;

public interface PinUnlockFragment_GeneratedInjector {
  void injectPinUnlockFragment(PinUnlockFragment pinUnlockFragment);
}
