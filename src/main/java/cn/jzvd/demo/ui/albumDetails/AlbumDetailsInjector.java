/*
 * Contract the generated component implements to inject an AlbumDetailsActivity.
 */
package cn.jzvd.demo.ui.albumDetails;

public interface AlbumDetailsInjector {
  void injectActivity(AlbumDetailsActivity albumDetailsActivity);
}
