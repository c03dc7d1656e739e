/*
 * Supplies AllVideosViewModel to Dagger. get() takes a Repository from the provider stored at
 * construction and passes it to newInstance, which calls the constructor, so every get() builds a
 * new view model. create builds the factory from the same provider.
 */
package com.caldarel.hdvideoplayer.ui.allvideo;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllVideosViewModel_Factory implements Factory<AllVideosViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AllVideosViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllVideosViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AllVideosViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AllVideosViewModel_Factory(repositoryProvider);
  }

  public static AllVideosViewModel newInstance(Repository repository) {
    return new AllVideosViewModel(repository);
  }
}
