/*
 * Builds SearchVideoViewModel objects for Dagger: get() pulls a Repository from the stored
 * provider on every call and passes it to newInstance, which calls the constructor.
 */
package com.caldarel.hdvideoplayer.ui.searchvideo;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoViewModel_Factory implements Factory<SearchVideoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SearchVideoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchVideoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider and does not call it, so no Repository is resolved until get() runs.
   */
  public static SearchVideoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SearchVideoViewModel_Factory(repositoryProvider);
  }

  public static SearchVideoViewModel newInstance(Repository repository) {
    return new SearchVideoViewModel(repository);
  }
}
