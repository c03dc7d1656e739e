/*
 * Declares the single method a component uses to inject a SearchVideoFragment.
 */
package com.caldarel.hdvideoplayer.ui.searchvideo;

public interface SearchVideoFragment_GeneratedInjector {
  void injectSearchVideoFragment(SearchVideoFragment searchVideoFragment);
}
