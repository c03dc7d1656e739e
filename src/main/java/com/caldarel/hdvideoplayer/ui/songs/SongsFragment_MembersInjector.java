/*
 * Fills a SongsFragment's audioWeakrefrence field: injectMembers takes a WeakReferenceAudio from
 * the stored provider and passes it to the static injectAudioWeakrefrence, which writes the field
 * directly. The field therefore cannot be private.
 */
package com.caldarel.hdvideoplayer.ui.songs;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongsFragment_MembersInjector implements MembersInjector<SongsFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public SongsFragment_MembersInjector(Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<SongsFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new SongsFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(SongsFragment instance) {
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  /**
   * Can be called without a provider by any caller that already holds a WeakReferenceAudio.
   */
  public static void injectAudioWeakrefrence(SongsFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
