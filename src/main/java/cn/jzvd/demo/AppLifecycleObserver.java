package cn.jzvd.demo;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.jzvd.demo.services.MusicService;

import utils.PremiumUtils;

/**
 * Lifecycle observer that reacts only while the music service is playing; every other callback
 * just runs its default handler.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    private final AppController appController;

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The default handler runs first, whatever the playback check below finds.
        DefaultLifecycleObserver.super.onStart(owner);

        boolean isPlaying = false;
        MusicService service = appController.getMusicService();
        // A missing service counts as not playing.
        if (service != null && service.isPlayingNow()) {
            isPlaying = true;
        }

        // Only react while the music service is playing
        if (isPlaying) {
            PremiumUtils.refresh();
        }
    }

    public AppLifecycleObserver(AppController app) {
        this.appController = app;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
