/*
 * Contract the generated component implements to inject an ArtistDetailsActivity.
 */
package cn.jzvd.demo.ui.artistDetails;

public interface ArtistDetailsInjector {
  void injectActivity(ArtistDetailsActivity artistDetailsActivity);
}
