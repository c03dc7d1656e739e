/*
 * Fills an ArtistFragment's audioWeakrefrence field from a Dagger Provider. injectMembers asks the
 * provider for a WeakReferenceAudio on every call and passes it to the static setter, which writes
 * the field directly. Whether each call yields a new or a shared object depends on the provider's
 * binding.
 */
package com.caldarel.hdvideoplayer.ui.artist;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistFragment_MembersInjector implements MembersInjector<ArtistFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public ArtistFragment_MembersInjector(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<ArtistFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new ArtistFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(ArtistFragment instance) {
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  public static void injectAudioWeakrefrence(ArtistFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    // This is a direct field write, so audioWeakrefrence must stay non-private and visible from
    // this package.
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
