/*
 * Declares the single method a component uses to inject a SplashFragment.
 */
package com.caldarel.hdvideoplayer.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
