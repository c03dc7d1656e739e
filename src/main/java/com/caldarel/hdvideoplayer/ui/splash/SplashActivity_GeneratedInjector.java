/*
 * Declares the single method a component uses to inject a SplashActivity.
 */
package com.caldarel.hdvideoplayer.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
