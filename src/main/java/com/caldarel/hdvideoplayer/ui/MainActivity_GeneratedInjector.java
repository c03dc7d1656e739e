/*
 * Declares one entry point that takes a MainActivity so its dependencies can be filled in.
 */
package com.caldarel.hdvideoplayer.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
