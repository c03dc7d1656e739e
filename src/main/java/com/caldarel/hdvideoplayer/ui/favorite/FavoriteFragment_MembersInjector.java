/*
 * Fills a FavoriteFragment's audioWeakrefrence field from a Dagger Provider. injectMembers fetches
 * a WeakReferenceAudio from the provider on each call and passes it to the static setter, which
 * assigns the field directly. Injecting the same fragment twice overwrites the earlier value.
 */
package com.caldarel.hdvideoplayer.ui.favorite;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public FavoriteFragment_MembersInjector(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new FavoriteFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  public static void injectAudioWeakrefrence(FavoriteFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    // The field is written without any accessor, so it must be non-private and reachable from this
    // package for this assignment to compile.
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
