/*
 * Builds SinglePlaylistViewModel instances on demand: get asks the stored Repository provider for
 * a repository and passes it to newInstance, which calls the constructor directly.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePlaylistViewModel_Factory implements Factory<SinglePlaylistViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SinglePlaylistViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SinglePlaylistViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SinglePlaylistViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SinglePlaylistViewModel_Factory(repositoryProvider);
  }

  public static SinglePlaylistViewModel newInstance(Repository repository) {
    return new SinglePlaylistViewModel(repository);
  }
}
