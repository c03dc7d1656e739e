/*
 * Calls VaultFileManager directly, with no screens, on files under a temporary root that is served
 * as the media library before each test. Every copy or restore reports through a callback that
 * appends to results. The asserts run right after the calls, so each callback has fired by then,
 * and results holds one Boolean per call in call order. uriOf finds a file's content URI by
 * querying its collection for the row whose _data is the file's path.
 */
package com.caldarel.hdvideoplayer.ui.app_vault

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.test.core.app.ApplicationProvider
import com.caldarel.hdvideoplayer.TestMedia
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import com.caldarel.hdvideoplayer.di.DatabaseModule
import com.caldarel.hdvideoplayer.utils.VaultFileManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The file moves the vault rests on (VaultFileManager, as the tabs use it below Android 10 and for restores). */
@RunWith(RobolectricTestRunner::class)
class VaultRulesTest {
    /**
     * Each test gets a fresh root.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built at construction, not lazily; close() releases it after each test.
     */
    private val db = DatabaseModule().provideAppDatabase(app)
    /**
     * The manager is given the test's private-folder DAO, so rows it reads or writes can be
     * checked through the same database.
     */
    private val files = VaultFileManager(db.privateFolderDAO(), app)
    /**
     * Collects each callback's Boolean result in call order.
     */
    private val results = mutableListOf<Boolean>()

    /**
     * Serves the root before any file exists. The files are written by the tests afterwards.
     */
    @Before
    fun serve() = TestMedia.serve(app, folder.root)

    @After
    fun close() = db.close()

    /**
     * The query needs the file to be a row of the collection; moveToFirst on an empty cursor
     * leaves getLong with no row to read. The URI is the collection URI with that row's _id
     * appended.
     */
    private fun uriOf(collection: Uri, file: File): Uri =
        app.contentResolver.query(collection, arrayOf("_id"), "_data = ?", arrayOf(file.path), null)!!
            .use { it.moveToFirst(); ContentUris.withAppendedId(collection, it.getLong(0)) }

    @Test
    fun aMovedVideoOrSongLeavesItsPlaceAndAFailedCopyKeepsTheOriginal() {
        // The original's bytes are read before the move, so the vault copy can be compared after
        // the original is gone.
        val movie = TestMedia.mp4(folder.newFolder("Movies"), "beach.mp4", 5_000)
        val song = TestMedia.wav(folder.newFolder("Music"), "song.wav", 1)
        val bytes = movie.readBytes()
        val vault = folder.newFolder("vault")

        // a video is named by its file path, a song by its content URI (as the tabs hand them on)
        files.copyFile(movie.path.toUri(), uriOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, movie), File(vault, "beach"), results::add)
        // A song is passed the same content URI in both places.
        val songUri = uriOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song)
        files.copyAudioFile(songUri, songUri, File(vault, "song"), results::add)
        // Kept is paired with a content URI whose id was not taken from the library.
        val kept = TestMedia.mp4(folder.root, "kept.mp4", 1_000)
        files.copyFile(kept.path.toUri(), ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 999), File(vault, "kept"), results::add)

        // Movie and song succeed, and the kept copy fails.
        assertEquals(listOf(true, true, false), results)
        // The vault copy is byte for byte the original, stored under a name with no extension.
        assertTrue(File(vault, "beach").readBytes().contentEquals(bytes))
        assertTrue(File(vault, "song").exists())
        // A successful move removes both originals, while the failed copy leaves kept.mp4 in
        // place.
        assertFalse(movie.exists())
        assertFalse(song.exists())
        assertTrue(kept.exists())
    }

    @Test
    fun aRestoreThatCannotWriteKeepsTheVaultCopyAndItsRow() = runBlocking(Dispatchers.IO) {
        // A vault copy named without an extension, as copies are stored.
        val copy = TestMedia.mp4(folder.newFolder("vault"), "beach", 1_000)
        // The row points at the copy by its path and names a path under /gone.
        val row = VideoEntity(7, "beach", "/gone/beach.mp4", "content://media/external/video/media/7", 1_000, 100, 1, copy.path)
        // The row is stored first, so the test can check that the failed restore leaves it
        // untouched.
        db.privateFolderDAO().insertVideo(row)

        // no DCIM/Camera folder on this storage
        files.restoreFile(row, Uri.fromFile(copy), results::add)

        // A single false result.
        assertEquals(listOf(false), results)
        // Neither the copy nor its row is removed when the restore fails.
        assertTrue(copy.exists())
        assertEquals(listOf(row), db.privateFolderDAO().getAllVideos().first())
    }
}
