/*
 * Fills the injected field of a MusicPickerFragment. injectMembers takes a WeakReferenceAudio from
 * the provider stored at construction and writes it straight into the fragment through the static
 * injectAudioWeakrefrence. The fragment has to exist before this runs, since only its field is
 * set.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.music.music_picker;

import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPickerFragment_MembersInjector implements MembersInjector<MusicPickerFragment> {
  private final Provider<WeakReferenceAudio> audioWeakrefrenceProvider;

  public MusicPickerFragment_MembersInjector(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    this.audioWeakrefrenceProvider = audioWeakrefrenceProvider;
  }

  public static MembersInjector<MusicPickerFragment> create(
      Provider<WeakReferenceAudio> audioWeakrefrenceProvider) {
    return new MusicPickerFragment_MembersInjector(audioWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(MusicPickerFragment instance) {
    // A new get call happens on each injection, so whether fragments share one WeakReferenceAudio
    // depends on the provider's scope.
    injectAudioWeakrefrence(instance, audioWeakrefrenceProvider.get());
  }

  /**
   * Writes the field directly, so MusicPickerFragment.audioWeakrefrence must stay visible inside
   * this package; making it private breaks this line. It also lets callers inject a value they
   * already hold.
   */
  public static void injectAudioWeakrefrence(MusicPickerFragment instance,
      WeakReferenceAudio audioWeakrefrence) {
    instance.audioWeakrefrence = audioWeakrefrence;
  }
}
