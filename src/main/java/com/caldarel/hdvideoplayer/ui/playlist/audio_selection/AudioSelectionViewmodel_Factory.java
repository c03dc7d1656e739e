/*
 * Builds AudioSelectionViewmodel objects for Dagger, taking the Repository they need from a
 * provider held since construction.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection;

import com.caldarel.hdvideoplayer.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSelectionViewmodel_Factory implements Factory<AudioSelectionViewmodel> {
  private final Provider<Repository> repositoryProvider;

  public AudioSelectionViewmodel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioSelectionViewmodel get() {
    // Each call builds a new view model and asks the provider again, so whether the Repository is
    // shared depends only on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AudioSelectionViewmodel_Factory create(Provider<Repository> repositoryProvider) {
    return new AudioSelectionViewmodel_Factory(repositoryProvider);
  }

  public static AudioSelectionViewmodel newInstance(Repository repository) {
    return new AudioSelectionViewmodel(repository);
  }
}
