package com.caldarel.hdvideoplayer

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.media.MediaStoreStandIn

/** Media files made for the tests, served by the media provider stand-in, and the looper driven as time passes. */
object TestMedia {
    fun serve(app: Application, root: File) {
        MediaStoreStandIn.setRoot(root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** A minimal MP4 (ftyp + moov/mvhd) whose header tells its duration. */
    fun mp4(dir: File, name: String, millis: Int): File {
        fun box(type: String, body: ByteArray) =
            java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = box("mvhd", java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).array())
        return File(dir, name).apply { writeBytes(box("ftyp", "isom\u0000\u0000\u0002\u0000isomiso2".toByteArray()) + box("moov", mvhd)) }
    }

    /** Lets 100 ms pass on the main looper, and some real time for the work on other threads. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun <T> waitFor(seconds: Int = 10, get: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) { get()?.let { return it }; idle() }
        return get() ?: throw AssertionError("not reached within $seconds s")
    }

    /** Waits until the app starts [type], then starts it from that intent as the system would. */
    fun <A : android.app.Activity> follow(app: Application, type: Class<A>): A {
        val intent: Intent = waitFor(15) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
