/*
 * Creates SongsViewModel objects: get() fetches a Repository from the provider on every call and
 * forwards it to newInstance, which calls the constructor.
 */
package com.caldarel.hdvideoplayer.ui.songs;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongsViewModel_Factory implements Factory<SongsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SongsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SongsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public static SongsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SongsViewModel_Factory(repositoryProvider);
  }

  public static SongsViewModel newInstance(Repository repository) {
    return new SongsViewModel(repository);
  }
}
