/*
 * Builds MultiSelectViewModel instances on demand: get asks the stored Repository provider for a
 * repository and passes it to newInstance, which calls the constructor directly.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelectViewModel_Factory implements Factory<MultiSelectViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MultiSelectViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiSelectViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MultiSelectViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new MultiSelectViewModel_Factory(repositoryProvider);
  }

  public static MultiSelectViewModel newInstance(Repository repository) {
    return new MultiSelectViewModel(repository);
  }
}
