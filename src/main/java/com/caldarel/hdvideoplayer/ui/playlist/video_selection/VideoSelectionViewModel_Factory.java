/*
 * Builds VideoSelectionViewModel instances on demand: get asks the stored Repository provider for
 * a repository and passes it to newInstance, which calls the constructor directly.
 */
package com.caldarel.hdvideoplayer.ui.playlist.video_selection;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSelectionViewModel_Factory implements Factory<VideoSelectionViewModel> {
  private final Provider<Repository> repositoryProvider;

  public VideoSelectionViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoSelectionViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static VideoSelectionViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new VideoSelectionViewModel_Factory(repositoryProvider);
  }

  public static VideoSelectionViewModel newInstance(Repository repository) {
    return new VideoSelectionViewModel(repository);
  }
}
