/*
 * Builds MainActivityViewModel for Dagger. The four providers given at construction are kept in
 * final fields. Each get() call takes one value from every provider, in the order repository,
 * vault manager, purchases and application, and passes them to newInstance, which calls the view
 * model constructor. create is a static way to build the factory from the same four providers. The
 * factory keeps no other state, so one instance can serve repeated requests.
 */
package com.caldarel.hdvideoplayer.ui;

import android.app.Application;

import com.caldarel.hdvideoplayer.repository.Repository;
import com.caldarel.hdvideoplayer.utils.AppVaultManager;
import com.caldarel.hdvideoplayer.utils.InAppPurchases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<AppVaultManager> appVaultManagerProvider;

  private final Provider<InAppPurchases> inAppPurchasesProvider;

  private final Provider<Application> applicationProvider;

  public MainActivityViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<AppVaultManager> appVaultManagerProvider,
      Provider<InAppPurchases> inAppPurchasesProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appVaultManagerProvider = appVaultManagerProvider;
    this.inAppPurchasesProvider = inAppPurchasesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Every call asks each provider again and always builds a new view model, so the providers
    // passed in decide whether the dependencies are shared.
    return newInstance(repositoryProvider.get(), appVaultManagerProvider.get(), inAppPurchasesProvider.get(), applicationProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<AppVaultManager> appVaultManagerProvider,
      Provider<InAppPurchases> inAppPurchasesProvider, Provider<Application> applicationProvider) {
    return new MainActivityViewModel_Factory(repositoryProvider, appVaultManagerProvider, inAppPurchasesProvider, applicationProvider);
  }

  public static MainActivityViewModel newInstance(Repository repository,
      AppVaultManager appVaultManager, InAppPurchases inAppPurchases, Application application) {
    return new MainActivityViewModel(repository, appVaultManager, inAppPurchases, application);
  }
}
