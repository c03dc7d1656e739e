/*
 * Creates SinglePlaylistAudioViewModel objects for Dagger, fetching their Repository from a
 * provider kept since construction.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePlaylistAudioViewModel_Factory implements Factory<SinglePlaylistAudioViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SinglePlaylistAudioViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SinglePlaylistAudioViewModel get() {
    // A new view model is made on each call. The provider is asked anew, so Repository sharing
    // follows only from its scope.
    return newInstance(repositoryProvider.get());
  }

  public static SinglePlaylistAudioViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new SinglePlaylistAudioViewModel_Factory(repositoryProvider);
  }

  /**
   * This static entry builds the view model from a Repository the caller already holds, with no
   * provider involved.
   */
  public static SinglePlaylistAudioViewModel newInstance(Repository repository) {
    return new SinglePlaylistAudioViewModel(repository);
  }
}
