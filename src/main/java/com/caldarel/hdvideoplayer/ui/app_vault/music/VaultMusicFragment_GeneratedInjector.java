/*
 * Declares the method through which the dependency graph fills the injected members of a
 * VaultMusicFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.music;

public interface VaultMusicFragment_GeneratedInjector {
  void injectVaultMusicFragment(VaultMusicFragment vaultMusicFragment);
}
