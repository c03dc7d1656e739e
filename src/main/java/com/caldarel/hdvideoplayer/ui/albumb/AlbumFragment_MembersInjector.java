/*
 * Fills the audioWeakrefrence field of an AlbumFragment. injectMembers takes one value from the
 * provider stored at construction and passes it to the static injectAudioWeakrefrence, which
 * writes it into the fragment.
 */
package com.caldarel.hdvideoplayer.ui.albumb;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public AlbumFragment_MembersInjector(Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<AlbumFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new AlbumFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  public static void injectAudioWeakrefrence(AlbumFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    // This writes the field directly from another class, so the field cannot be private; any value
    // already there is replaced.
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
