package cn.jzvd.demo;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.v_2;

import cn.jzvd.demo.services.MusicService;

import util.PremiumUtils;

/**
 * Lifecycle observer that reacts only while the music service is playing; every other callback
 * just forwards to d_2.
 */
public final class AppLifecycleObserver implements e_2 {
    private final AppController appController;

    @Override
    public void e(v_2 owner) {
        // The default d_2 handler runs first, whatever the playback check below finds.
        d_2.f(this, owner);

        boolean isPlaying = false;
        MusicService service = appController.getMusicService();
        // A missing service counts as not playing.
        if (service != null && service.isPlayingNow()) {
            isPlaying = true;
        }

        // Only react while the music service is playing
        if (isPlaying) {
            PremiumUtils.d();
        }
    }

    public AppLifecycleObserver(AppController app) {
        this.appController = app;
    }

    @Override
    public void a(v_2 owner) {
        d_2.a(this, owner);
    }

    @Override
    public void c(v_2 owner) {
        d_2.d(this, owner);
    }

    @Override
    public void d(v_2 owner) {
        d_2.c(this, owner);
    }

    @Override
    public void f(v_2 owner) {
        d_2.b(this, owner);
    }

    @Override
    public void g(v_2 owner) {
        d_2.e(this, owner);
    }
}
