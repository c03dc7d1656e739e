/*
 * Starts MusicService on served WAVs and checks that its foreground notification's actions and a
 * NotificationBroadcastReceiver broadcast drive playback. It also checks that AppLifecycleObserver
 * sets up a billing client on start only while music plays. A second test gives the shadow player
 * a song that fails to open.
 */
package cn.jzvd.demo.receivers

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ProcessLifecycleOwner
import cn.jzvd.demo.AppController
import cn.jzvd.demo.AppLifecycleObserver
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import cn.jzvd.demo.services.MusicService
import com.caldarel.hdvideoplayer.TestMedia
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class NotificationBroadcastReceiverTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theNotificationsActionsReachTheMusicServiceAndTheObserverActsWhileItPlays() {
        val dir = folder.newFolder("Music")
        val songs = arrayListOf(TestMedia.wav(dir, "a.wav", 1).path, TestMedia.wav(dir, "b.wav", 1).path)
        // Each song gets a 1000 ms duration in ShadowMediaPlayer so that it can be played.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        val start = Intent(app, MusicService::class.java).putStringArrayListExtra("paths", songs).putExtra("index", 0)
        // create followed by startCommand hands the service the path list and the start index; the
        // service is expected to register itself on the application.
        val service = Robolectric.buildService(MusicService::class.java, start).create().startCommand(0, 1).get()
        assertSame(service, (app as AppController).musicService)
        assertTrue(service.isPlayingNow())

        val actions = shadowOf(service).lastForegroundNotification.actions
        // The actions come in this order, so index 2 is Next and index 1 is Pause.
        assertEquals(listOf("Previous", "Pause", "Next", "Stop"), actions.map { it.title.toString() })
        actions[2].actionIntent.send()
        TestMedia.idle()
        assertEquals(1, service.currentIndex())
        actions[1].actionIntent.send()
        TestMedia.idle()
        assertFalse(service.isPlayingNow())

        // the app coming to the front asks the billing client again only while music plays
        val observer = AppLifecycleObserver(app as AppController)
        // Cleared so the next onStart shows whether the observer made a client; while playback is
        // paused it does not.
        InAppPurchases.billingClient = null
        observer.onStart(ProcessLifecycleOwner.get())
        assertNull(InAppPurchases.billingClient)

        // An explicit broadcast naming index 0 brings the service back to the first song and plays
        // it.
        app.sendBroadcast(Intent(app, NotificationBroadcastReceiver::class.java).putExtra("INDEX", 0))
        TestMedia.idle()
        assertEquals(0, service.currentIndex())
        assertTrue(service.isPlayingNow())
        observer.onStart(ProcessLifecycleOwner.get())
        assertNotNull(InAppPurchases.billingClient)
    }

    @Test
    fun aSongThatCannotBeOpenedPlaysNothingAndTheServiceGoesOn() {
        val song = TestMedia.wav(folder.newFolder("Music"), "a.wav", 1).path
        // setDataSource on this path throws the IOException, so the song never opens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song), IOException("unreadable"))
        val start = Intent(app, MusicService::class.java).putStringArrayListExtra("paths", arrayListOf(song)).putExtra("index", 0)
        val service = Robolectric.buildService(MusicService::class.java, start).create().startCommand(0, 1).get()
        // startCommand still returns a service, which is not playing.
        assertFalse(service.isPlayingNow())
    }
}
