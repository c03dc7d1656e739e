/*
 * Declares the single method a component uses to inject a RecentFragment.
 */
package com.caldarel.hdvideoplayer.ui.status_saver;

public interface RecentFragment_GeneratedInjector {
  void injectRecentFragment(RecentFragment recentFragment);
}
