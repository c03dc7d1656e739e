/*
 * Fills two WeakReferenceVideo fields of an AllVideoFragment, myVideos and videoWeakrefrence, from
 * two separate providers given at construction. injectMembers takes one value from each provider
 * and passes it to the matching static setter, and each setter writes the value into the fragment.
 */
package com.caldarel.hdvideoplayer.ui.allvideo;

import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVideoFragment_MembersInjector implements MembersInjector<AllVideoFragment> {
  private final Provider<WeakReferenceVideo> myVideosProvider;

  private final Provider<WeakReferenceVideo> videoWeakrefrenceProvider;

  public AllVideoFragment_MembersInjector(Provider<WeakReferenceVideo> myVideosProvider,
      Provider<WeakReferenceVideo> videoWeakrefrenceProvider) {
    this.myVideosProvider = myVideosProvider;
    this.videoWeakrefrenceProvider = videoWeakrefrenceProvider;
  }

  public static MembersInjector<AllVideoFragment> create(
      Provider<WeakReferenceVideo> myVideosProvider,
      Provider<WeakReferenceVideo> videoWeakrefrenceProvider) {
    return new AllVideoFragment_MembersInjector(myVideosProvider, videoWeakrefrenceProvider);
  }

  @Override
  public void injectMembers(AllVideoFragment instance) {
    // The two fields have the same type but use different providers, so they hold the same object
    // or different ones depending on what each provider returns; myVideos is always set first.
    injectMyVideos(instance, myVideosProvider.get());
    injectVideoWeakrefrence(instance, videoWeakrefrenceProvider.get());
  }

  public static void injectMyVideos(AllVideoFragment instance, WeakReferenceVideo myVideos) {
    instance.myVideos = myVideos;
  }

  public static void injectVideoWeakrefrence(AllVideoFragment instance,
      WeakReferenceVideo videoWeakrefrence) {
    // This writes the field directly from another class, so the field cannot be private; any value
    // already there is replaced.
    instance.videoWeakrefrence = videoWeakrefrence;
  }
}
