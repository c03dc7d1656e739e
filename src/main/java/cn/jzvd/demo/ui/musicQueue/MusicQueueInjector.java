/*
 * Declares the one method the Hilt component must implement to inject MusicQueueActivity.
 */
package cn.jzvd.demo.ui.musicQueue;

public interface MusicQueueInjector {

  public void inject(MusicQueueActivity musicQueueActivity);
}
