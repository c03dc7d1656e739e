/*
 * Builds PlayListSelectionViewModel objects for Dagger: each get() takes a Repository from the
 * held provider and passes it through newInstance to the constructor, so every call returns a new
 * view model.
 */
package com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListSelectionViewModel_Factory implements Factory<PlayListSelectionViewModel> {
  /**
   * The repository is looked up on each get(), not when the factory is built.
   */
  private final Provider<Repository> repositoryProvider;

  public PlayListSelectionViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayListSelectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PlayListSelectionViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new PlayListSelectionViewModel_Factory(repositoryProvider);
  }

  /**
   * This lets callers that already hold a Repository skip the provider.
   */
  public static PlayListSelectionViewModel newInstance(Repository repository) {
    return new PlayListSelectionViewModel(repository);
  }
}
