/*
 * Declares the method through which the dependency graph fills the injected members of an
 * AppVaultFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault;

public interface AppVaultFragment_GeneratedInjector {
  void injectAppVaultFragment(AppVaultFragment appVaultFragment);
}
