/*
 * Declares the method through which the dependency graph fills the injected members of a
 * CreatePinFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen;

public interface CreatePinFragment_GeneratedInjector {
  void injectCreatePinFragment(CreatePinFragment createPinFragment);
}
