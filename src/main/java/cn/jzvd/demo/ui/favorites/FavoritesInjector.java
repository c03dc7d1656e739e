/*
 * Contract the generated component implements to inject a FavoritesActivity.
 */
package cn.jzvd.demo.ui.favorites;

public interface FavoritesInjector {
  void injectActivity(FavoritesActivity favoritesActivity);
}
