/*
 * Builds PlayListSelectionAudioViewModel objects for Dagger, taking a Repository from the stored
 * provider on every request.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListSelectionAudioViewModel_Factory implements Factory<PlayListSelectionAudioViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PlayListSelectionAudioViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayListSelectionAudioViewModel get() {
    // Nothing is cached here. Each get() creates a fresh view model and queries the provider for a
    // Repository again.
    return newInstance(repositoryProvider.get());
  }

  public static PlayListSelectionAudioViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new PlayListSelectionAudioViewModel_Factory(repositoryProvider);
  }

  /**
   * This static path lets a caller that already holds a Repository build the view model without a
   * provider.
   */
  public static PlayListSelectionAudioViewModel newInstance(Repository repository) {
    return new PlayListSelectionAudioViewModel(repository);
  }
}
