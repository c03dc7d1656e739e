package com.caldarel.hdvideoplayer

import android.app.Application
import android.content.Intent
import android.media.audiofx.Equalizer
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.media.MediaStoreStandIn

/**
 * A device's MediaPlayer answers 0 for the length of a player that has no source yet (the JZ player's progress
 * timer asks while its media thread sets up the next video); Robolectric's throws.
 */
@Implements(android.media.MediaPlayer::class)
class DeviceMediaPlayer : ShadowMediaPlayer() {
    @Implementation
    override fun getDuration(): Int = if (mediaInfo == null) 0 else super.getDuration()
}

/** A device's media scanner: each path scanned is answered, as its scan completes, with its media library address. */
@Implements(android.media.MediaScannerConnection::class)
class DeviceMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: android.content.Context, paths: Array<String>, mimeTypes: Array<String>?,
                     callback: android.media.MediaScannerConnection.OnScanCompletedListener?) {
            paths.forEach { path ->
                val files = MediaStore.Files.getContentUri("external")
                val uri = context.contentResolver.query(files, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE),
                    "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path), null)?.use { row ->
                    if (!row.moveToFirst()) null else android.content.ContentUris.withAppendedId(when {
                        row.getString(1).orEmpty().startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        row.getString(1).orEmpty().startsWith("audio/") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> files
                    }, row.getLong(0))
                }
                android.os.Handler(Looper.getMainLooper()).post { callback?.onScanCompleted(path, uri) }
            }
        }
    }
}

/**
 * A device's five-band equalizer: its level range, centre frequencies, presets (their names and levels) and the band
 * levels as last set, or as the preset last used set them. Robolectric's knows only the band and preset counts and
 * can't read a band level back.
 */
@Implements(Equalizer::class)
open class DeviceEqualizer(private val presets: List<Pair<String, ShortArray>> = PRESETS) : ShadowEqualizer() {
    companion object {
        val PRESETS = listOf(
            "Normal" to shortArrayOf(300, 0, 0, 0, 300), "Classical" to shortArrayOf(500, 300, -200, 400, 400),
            "Dance" to shortArrayOf(600, 0, 200, 400, 100), "Flat" to shortArrayOf(0, 0, 0, 0, 0),
            "Folk" to shortArrayOf(300, 0, 0, 200, -100), "Heavy Metal" to shortArrayOf(400, 100, 900, 300, 0),
            "Hip Hop" to shortArrayOf(500, 300, 0, 100, 300), "Jazz" to shortArrayOf(400, 200, -200, 200, 500),
            "Pop" to shortArrayOf(-100, 200, 500, 100, -200), "Rock" to shortArrayOf(500, 300, -100, 300, 500))
    }

    private val centres = intArrayOf(60_000, 230_000, 910_000, 3_600_000, 14_000_000)
    private var preset: Short = 0
    private val levels = presets[0].second.copyOf()

    private fun edge(band: Int) = if (band <= 0) 0 else (centres[band - 1] + centres[band]) / 2

    @Implementation
    override fun native_setParameter(paramSize: Int, param: ByteArray, valueSize: Int, value: ByteArray): Int {
        val p = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder())
        val v = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder())
        when (p.getInt(0)) {
            Equalizer.PARAM_BAND_LEVEL -> { levels[p.getInt(4)] = v.getShort(0); preset = -1 }
            Equalizer.PARAM_CURRENT_PRESET -> { preset = v.getShort(0); presets[preset.toInt()].second.copyInto(levels) }
            else -> return super.native_setParameter(paramSize, param, valueSize, value)
        }
        return 0
    }

    @Implementation
    override fun native_getParameter(paramSize: Int, param: ByteArray, valueSize: Int, value: ByteArray): Int {
        val p = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder())
        val v = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder())
        val arg = if (paramSize >= 8) p.getInt(4) else 0
        when (p.getInt(0)) {
            Equalizer.PARAM_NUM_BANDS -> v.putShort(0, centres.size.toShort())
            Equalizer.PARAM_LEVEL_RANGE -> v.putShort(0, -1500).putShort(2, 1500)
            Equalizer.PARAM_BAND_LEVEL -> v.putShort(0, levels[arg])
            Equalizer.PARAM_CENTER_FREQ -> v.putInt(0, centres[arg])
            Equalizer.PARAM_BAND_FREQ_RANGE -> v.putInt(0, edge(arg)).putInt(4, if (arg + 1 < centres.size) edge(arg + 1) else 20_000_000)
            Equalizer.PARAM_GET_BAND -> v.putShort(0, centres.indices.last { edge(it) <= arg }.toShort())
            Equalizer.PARAM_CURRENT_PRESET -> v.putShort(0, preset)
            Equalizer.PARAM_GET_NUM_OF_PRESETS -> v.putShort(0, presets.size.toShort())
            Equalizer.PARAM_GET_PRESET_NAME -> (presets[arg].first + "\u0000").toByteArray().copyInto(value)
            else -> return super.native_getParameter(paramSize, param, valueSize, value)
        }
        return valueSize
    }
}

/** Media files made for the tests, served by the media provider stand-in, and the looper driven as time passes. */
object TestMedia {
    fun serve(app: Application, root: File) {
        MediaStoreStandIn.setRoot(root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        mountPrimaryVolume(app, root)
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        // a fresh process: no song picked yet; FileProvider keeps the roots of the first context it saw, another test's folders
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        com.caldarel.hdvideoplayer.utils.GlobalValues.audioClicked.value = null
    }

    /** The device's primary shared storage, whose media volume ("external_primary") the playlist queries name. */
    fun mountPrimaryVolume(app: Application, root: File) {
        shadowOf(app.getSystemService(android.os.storage.StorageManager::class.java)).addStorageVolume(
            org.robolectric.shadows.StorageVolumeBuilder("primary", root, "Internal storage",
                android.os.Process.myUserHandle(), android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
    }

    /** A minimal MP4 (ftyp + moov/mvhd) whose header tells its duration. */
    fun mp4(dir: File, name: String, millis: Int): File {
        fun box(type: String, body: ByteArray) =
            java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = box("mvhd", java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).array())
        return File(dir, name).apply { writeBytes(box("ftyp", "isom\u0000\u0000\u0002\u0000isomiso2".toByteArray()) + box("moov", mvhd)) }
    }

    /** A silent 16-bit mono WAV file of the given seconds at [rate] Hz. */
    fun wav(dir: File, name: String, seconds: Int, rate: Int = 22050): File {
        val data = rate * 2 * seconds
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        return File(dir, name).apply { writeBytes(header.array() + ByteArray(data)) }
    }

    /**
     * An MP4 whose tracks tell its length: one AMR sound track per language (no decoder here plays
     * AMR, so the player's own clock runs the time), each with one sample in mdat.
     */
    fun movie(dir: File, name: String, millis: Int, vararg languages: String = arrayOf("eng")): File {
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        }
        fun ints(vararg v: Int) = java.nio.ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
        val ftyp = box("ftyp", "isom\u0000\u0000\u0002\u0000isomiso2".toByteArray())
        fun moov(offset: Int) = box("moov", box("mvhd", ints(0, 0, 0, 1000, millis), ByteArray(80)),
            *languages.mapIndexed { i, lang ->
                val code = lang.fold(0) { acc, c -> (acc shl 5) or (c.code - 0x60) }
                val samr = box("samr", ints(0, 1, 0, 0, 0x10010, 0, 8000 shl 16))
                val stbl = box("stbl", box("stsd", ints(0, 1), samr), box("stts", ints(0, 1, 1, millis)),
                    box("stsc", ints(0, 1, 1, 1, 1)), box("stsz", ints(0, 16, 1)), box("stco", ints(0, 1, offset + 16 * i)))
                box("trak", box("tkhd", ints(7, 0, 0, i + 1, 0, millis), ByteArray(60)),
                    box("mdia", box("mdhd", ints(0, 0, 0, 1000, millis, code shl 16)),
                        box("hdlr", ints(0, 0), "soun".toByteArray(), ByteArray(13)), box("minf", stbl)))
            }.toTypedArray())
        val start = ftyp.size + moov(0).size + 8
        return File(dir, name).apply { writeBytes(ftyp + moov(start) + box("mdat", ByteArray(16 * languages.size))) }
    }

    /** Lets 100 ms pass on the main looper, and some real time for the work on other threads. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** How long a test waits for what the app does on other threads: a loaded machine takes a minute. */
    const val WAIT_MS = 60_000L

    fun <T> waitFor(seconds: Int = (WAIT_MS / 1000).toInt(), get: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) { get()?.let { return it }; idle() }
        return get() ?: throw AssertionError("not reached within $seconds s")
    }

    /** Waits until the app starts [type], then starts it from that intent as the system would. */
    fun <A : android.app.Activity> follow(app: Application, type: Class<A>): A {
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
