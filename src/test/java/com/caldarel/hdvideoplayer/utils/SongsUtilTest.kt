/*
 * Checks SongsUtil against three WAV files written into a temporary Music folder: two in Road and
 * one in Sea, served by MediaStoreStandIn under the media authority. The test finds a song's
 * content URI by its display name. It then reads the song's path, album, size and album contents
 * back through SongsUtil, and checks that an id with no row gives no album.
 */
package com.caldarel.hdvideoplayer.utils

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.TestMedia
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.media.MediaStoreStandIn

/** The app's MediaStore queries (SongsUtil) over a folder of songs that the media provider stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class SongsUtilTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun serveFolder() {
        TestMedia.wav(folder.newFolder("Music", "Road"), "a.wav", 1)
        // Music/Road already exists, so newFolder would throw here, and the second file goes into
        // it by plain path instead.
        TestMedia.wav(File(folder.root, "Music/Road"), "b.wav", 2)
        TestMedia.wav(folder.newFolder("Music", "Sea"), "c.wav", 1)
        MediaStoreStandIn.setRoot(folder.root)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
    }

    @Test
    fun songsAreFoundAndGroupedIntoTheirAlbum() = runBlocking {
        val song = songUri("b.wav")
        assertEquals(File(folder.root, "Music/Road/b.wav").path, SongsUtil.getAudioPathFromUri(context.contentResolver, song))
        assertEquals("Road", SongsUtil.getAlbumName(context, song))
        // The replace lets the check pass where the default locale writes a decimal comma.
        assertEquals("0.08", SongsUtil.getSongSize(context, song)?.replace(',', '.'))

        val album = SongsUtil.getAlbum(context, SongsUtil.getAlbumId(context, song)!!)!!
        assertEquals("Road", album.title)
        assertEquals(2L, album.numberOfSongs)
        // Compared as a set, so the order of the album's songs is not checked; the titles carry no
        // .wav extension.
        assertEquals(setOf("a", "b"), album.list.map { it.title }.toSet())

        assertNull(SongsUtil.getAlbumId(context, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 999)))
    }

    /**
     * The result of moveToFirst is not checked, so a name with no row fails at getLong instead of
     * giving a URI; use closes the cursor either way.
     */
    private fun songUri(name: String) = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID),
        "${MediaStore.Audio.Media.DISPLAY_NAME} = ?", arrayOf(name), null
    )!!.use { it.moveToFirst(); ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
}
