/*
 * Creates SearchAudioViewModel with no arguments: each get calls newInstance and so yields a new
 * view model, while create returns one shared factory that InstanceHolder builds on first use.
 */
package com.caldarel.hdvideoplayer.ui.searchaudio;

import dagger.internal.Factory;

public final class SearchAudioViewModel_Factory implements Factory<SearchAudioViewModel> {
  @Override
  public SearchAudioViewModel get() {
    return newInstance();
  }

  public static SearchAudioViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchAudioViewModel newInstance() {
    return new SearchAudioViewModel();
  }

  private static final class InstanceHolder {
    private static final SearchAudioViewModel_Factory INSTANCE = new SearchAudioViewModel_Factory();
  }
}
