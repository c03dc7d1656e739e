/*
 * Declares the hook through which a MultiSelectVideoFragment receives its injected dependencies.
 */
package com.caldarel.hdvideoplayer.ui.playlist.multiselect;

public interface MultiSelectVideoFragment_GeneratedInjector {
  void injectMultiSelectVideoFragment(MultiSelectVideoFragment multiSelectVideoFragment);
}
