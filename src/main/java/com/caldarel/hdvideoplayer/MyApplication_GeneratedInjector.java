/*
 * Declares one method through which a Dagger component fills a MyApplication instance.
 */
package com.caldarel.hdvideoplayer;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
