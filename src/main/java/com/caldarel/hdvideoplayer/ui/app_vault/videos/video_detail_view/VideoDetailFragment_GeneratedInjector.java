/*
 * Lets a dependency component inject the fields of a VideoDetailFragment.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_detail_view;

public interface VideoDetailFragment_GeneratedInjector {
  void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment);
}
