/*
 * Builds AppVaultViewModel instances for Dagger. Each call to get pulls a VaultFileManager and a
 * PrivateFolderDAO from the providers held since construction and hands both to the view model's
 * constructor through newInstance.
 */
package com.caldarel.hdvideoplayer.ui.app_vault;

import com.caldarel.hdvideoplayer.data.local.PrivateFolderDAO;
import com.caldarel.hdvideoplayer.utils.VaultFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVaultViewModel_Factory implements Factory<AppVaultViewModel> {
  private final Provider<VaultFileManager> vaultFileManagerProvider;

  private final Provider<PrivateFolderDAO> databaseProvider;

  public AppVaultViewModel_Factory(Provider<VaultFileManager> vaultFileManagerProvider,
      Provider<PrivateFolderDAO> databaseProvider) {
    this.vaultFileManagerProvider = vaultFileManagerProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppVaultViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a
    // VaultFileManager or DAO depends on how those providers are scoped, not on this factory.
    return newInstance(vaultFileManagerProvider.get(), databaseProvider.get());
  }

  public static AppVaultViewModel_Factory create(
      Provider<VaultFileManager> vaultFileManagerProvider,
      Provider<PrivateFolderDAO> databaseProvider) {
    return new AppVaultViewModel_Factory(vaultFileManagerProvider, databaseProvider);
  }

  /**
   * Static route for callers that already hold both dependencies and want no providers involved.
   */
  public static AppVaultViewModel newInstance(VaultFileManager vaultFileManager,
      PrivateFolderDAO database) {
    return new AppVaultViewModel(vaultFileManager, database);
  }
}
