/*
 * Builds SplashViewModel objects from two dependencies: get() asks the InAppPurchases provider
 * first and then the Application provider, and hands both to newInstance in the order the
 * constructor's parameters expect. The providers are stored once at construction and resolved
 * again on every get().
 */
package com.caldarel.hdvideoplayer.ui.splash;

import android.app.Application;

import com.caldarel.hdvideoplayer.utils.InAppPurchases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<InAppPurchases> inAppSubscriptionProvider;

  private final Provider<Application> applicationProvider;

  public SplashViewModel_Factory(Provider<InAppPurchases> inAppSubscriptionProvider,
      Provider<Application> applicationProvider) {
    this.inAppSubscriptionProvider = inAppSubscriptionProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates arguments left to right, so the InAppPurchases instance is obtained before
    // the Application.
    return newInstance(inAppSubscriptionProvider.get(), applicationProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<InAppPurchases> inAppSubscriptionProvider, Provider<Application> applicationProvider) {
    return new SplashViewModel_Factory(inAppSubscriptionProvider, applicationProvider);
  }

  public static SplashViewModel newInstance(InAppPurchases inAppSubscription,
      Application application) {
    return new SplashViewModel(inAppSubscription, application);
  }
}
