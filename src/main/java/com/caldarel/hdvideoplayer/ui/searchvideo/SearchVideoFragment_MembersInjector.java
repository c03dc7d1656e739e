/*
 * Fills a SearchVideoFragment's myWeakRefrence field from a Provider: injectMembers asks the
 * stored provider for a WeakReferenceVideo and hands it to the static injectMyWeakRefrence, which
 * assigns the field directly. Because the assignment happens from another class, the field cannot
 * be private.
 */
package com.caldarel.hdvideoplayer.ui.searchvideo;

import com.caldarel.hdvideoplayer.utils.WeakReferenceVideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector implements MembersInjector<SearchVideoFragment> {
  private final Provider<WeakReferenceVideo> myWeakRefrenceProvider;

  public SearchVideoFragment_MembersInjector(Provider<WeakReferenceVideo> myWeakRefrenceProvider) {
    this.myWeakRefrenceProvider = myWeakRefrenceProvider;
  }

  public static MembersInjector<SearchVideoFragment> create(
      Provider<WeakReferenceVideo> myWeakRefrenceProvider) {
    return new SearchVideoFragment_MembersInjector(myWeakRefrenceProvider);
  }

  @Override
  public void injectMembers(SearchVideoFragment instance) {
    // Each call makes a fresh get() on the provider; whether the same WeakReferenceVideo comes
    // back each time depends on how the provider is scoped.
    injectMyWeakRefrence(instance, myWeakRefrenceProvider.get());
  }

  public static void injectMyWeakRefrence(SearchVideoFragment instance,
      WeakReferenceVideo myWeakRefrence) {
    instance.myWeakRefrence = myWeakRefrence;
  }
}
