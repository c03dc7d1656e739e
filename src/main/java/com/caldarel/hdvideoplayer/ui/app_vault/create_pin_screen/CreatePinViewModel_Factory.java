/*
 * Builds CreatePinViewModel instances for Dagger. Each call to get takes an AppVaultManager from
 * the provider stored at construction and passes it to the view model's constructor through
 * newInstance.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen;

import com.caldarel.hdvideoplayer.utils.AppVaultManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePinViewModel_Factory implements Factory<CreatePinViewModel> {
  private final Provider<AppVaultManager> appVaultManagerProvider;

  public CreatePinViewModel_Factory(Provider<AppVaultManager> appVaultManagerProvider) {
    this.appVaultManagerProvider = appVaultManagerProvider;
  }

  @Override
  public CreatePinViewModel get() {
    // The provider is asked on every call, so whether view models share an AppVaultManager depends
    // on that provider's scope.
    return newInstance(appVaultManagerProvider.get());
  }

  public static CreatePinViewModel_Factory create(
      Provider<AppVaultManager> appVaultManagerProvider) {
    return new CreatePinViewModel_Factory(appVaultManagerProvider);
  }

  /**
   * Lets callers that already hold an AppVaultManager skip the provider.
   */
  public static CreatePinViewModel newInstance(AppVaultManager appVaultManager) {
    return new CreatePinViewModel(appVaultManager);
  }
}
