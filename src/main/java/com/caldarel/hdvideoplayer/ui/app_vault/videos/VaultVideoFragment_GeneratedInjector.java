/*
 * Lets a dependency component inject the fields of a VaultVideoFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos;

public interface VaultVideoFragment_GeneratedInjector {
  void injectVaultVideoFragment(VaultVideoFragment vaultVideoFragment);
}
