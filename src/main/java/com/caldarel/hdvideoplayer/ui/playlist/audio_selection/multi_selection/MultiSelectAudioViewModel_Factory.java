/*
 * Produces MultiSelectAudioViewModel objects for Dagger from a Repository provider supplied at
 * construction.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelectAudioViewModel_Factory implements Factory<MultiSelectAudioViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MultiSelectAudioViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MultiSelectAudioViewModel get() {
    // Every call yields a new view model and a fresh provider lookup. Any sharing of the
    // Repository comes from the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MultiSelectAudioViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new MultiSelectAudioViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an existing Repository, skipping the provider.
   */
  public static MultiSelectAudioViewModel newInstance(Repository repository) {
    return new MultiSelectAudioViewModel(repository);
  }
}
