/*
 * Supplies AlbumbViewModel to Dagger. get() takes a Repository from the provider stored at
 * construction and passes it to newInstance, which calls the constructor, so every get() builds a
 * new view model. create builds the factory from the same provider.
 */
package com.caldarel.hdvideoplayer.ui.albumb;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumbViewModel_Factory implements Factory<AlbumbViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AlbumbViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AlbumbViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AlbumbViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AlbumbViewModel_Factory(repositoryProvider);
  }

  public static AlbumbViewModel newInstance(Repository repository) {
    return new AlbumbViewModel(repository);
  }
}
