/*
 * Declares one entry point that takes an AllVideoFragment so its dependencies can be filled in.
 */
package com.caldarel.hdvideoplayer.ui.allvideo;

public interface AllVideoFragment_GeneratedInjector {
  void injectAllVideoFragment(AllVideoFragment allVideoFragment);
}
