package cn.jzvd.demo.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import cn.jzvd.demo.MediaPlaybackService
import com.caldarel.hdvideoplayer.TestMedia
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The playback service, bound as the system binds it when a screen's media controller asks for it. */
object PlaybackServiceBinding {
    fun bind(app: Application): ServiceController<MediaPlaybackService> {
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val binder = service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), binder)
        return service
    }

    /** A controller of the test's own, to see what the screens did to the queue. */
    fun controller(app: Application): MediaController {
        val future = MediaController.Builder(app, SessionToken(app, ComponentName(app, MediaPlaybackService::class.java))).buildAsync()
        return TestMedia.waitFor { future.takeIf { it.isDone }?.get() }
    }
}
