/*
 * Fills the audioWeakrefrence field of a SearchAudioFragment: injectMembers takes a
 * WeakReferenceAudio from the stored provider and hands it to the static injectAudioWeakrefrence,
 * which assigns the field. The static method can also be called on its own with any value.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAudioFragment_MembersInjector implements MembersInjector<SearchAudioFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public SearchAudioFragment_MembersInjector(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<SearchAudioFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new SearchAudioFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(SearchAudioFragment instance) {
    // The provider is asked on each injection, so two fragments share a WeakReferenceAudio only if
    // the provider returns the same one.
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  public static void injectAudioWeakrefrence(SearchAudioFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    // Plain field assignment with no null check; the field must be visible from this package for
    // this to compile.
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
