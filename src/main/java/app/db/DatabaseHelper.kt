/*
 * Keeps the app's local SQLite store and exposes it as one shared helper: the companion hands out
 * a single instance, and that instance opens one writable connection the first time any method
 * needs it, then reuses it. onCreate builds every table through buildCreateTableSql, and onUpgrade
 * simply reruns it. Video favorites and history are read by column position through videoAt, while
 * recently played songs are read by column name. The delete methods report whether at least one
 * row went away.
 */
package app.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.media2.getLongOrZero
import app.media2.getStringOrEmpty
import app.music.data.Song2
import app.music.data.VideoItem

/**
 * The constructor is private, so getInstance is the only way in and the whole process shares one
 * helper and its cached connection.
 */
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Filled by the first getDatabase call and reused by every query and delete method afterwards.
     */
    private var database: SQLiteDatabase? = null

    /**
     * Both this table and the history table are created in onCreate with the same seven video
     * columns, so videoAt can read either one.
     */
    private val favoriteTableName = "tbl_favorite_"

    private val historyTableName = "tbl_history_"

    /**
     * These names are used both in the CREATE TABLE text and in the delete where clauses. Since
     * creation uses IF NOT EXISTS, renaming one changes only databases that do not have the table
     * yet.
     */
    private val videoIdColumn = "vidid"
    private val pathColumn = "path"
    private val videoTitle = "title"
    private val duration = "duration"
    private val size = "size"
    private val width = "width"
    private val height = "height"

    /**
     * Synchronized so two threads racing on the first call assign the field once. Reading
     * writableDatabase may create or upgrade the file, which runs onCreate or onUpgrade before
     * anything is returned.
     */
    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        if (database == null) {
            database = writableDatabase
        }
        return database
    }

    /**
     * Prepends an _id INTEGER PRIMARY KEY and pairs each name with the type at the same index. For
     * example, ("TabsTable", [tabName, tabPosition], [TEXT, INTEGER]) gives "CREATE TABLE IF NOT
     * EXISTS TabsTable(_id INTEGER PRIMARY KEY, tabName TEXT, tabPosition INTEGER)". When the two
     * arrays differ in length, the result is the empty string.
     */
    private fun buildCreateTableSql(
        tbName: String,
        columns: Array<String>,
        columnsType: Array<String>
    ): String {
        var query = ""

        if (columns.size == columnsType.size) {
            query = "CREATE TABLE IF NOT EXISTS $tbName(_id INTEGER PRIMARY KEY, "
            for (i in columns.indices) {
                // Only the last pair closes the parenthesis; every earlier pair is followed by a
                // comma.
                query += if (i == columns.size - 1) {
                    columns[i] + " " + columnsType[i] + ")"
                } else {
                    columns[i] + " " + columnsType[i] + ", "
                }
            }
        }
        return query
    }

    /**
     * Runs when the collector reclaims the helper and closes the cached connection; exceptions are
     * printed rather than thrown out of finalization.
     */
    protected fun finalize() {
        try {
            val closable: SQLiteClosable = getDatabase()!!
            closable.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns every favorite row in storage order, since the query has no ORDER BY. videoAt reads
     * positions 1 to 7 because position 0 is the _id that buildCreateTableSql adds. On an empty
     * table isAfterLast is already true, so the list comes back empty.
     */
    fun getFavorites(): ArrayList<VideoItem> {
        val songslist = ArrayList<VideoItem>()
        songslist.clear()
        val database = getDatabase()
        val cur = database!!.query(
            favoriteTableName,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        try {
            cur!!.moveToFirst()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        while (!cur!!.isAfterLast) {
            val song = videoAt(cur)
            songslist.add(song)
            cur.moveToNext()
        }
        cur.close()
        return songslist
    }

    /**
     * Same path as getFavorites, but over the history table; rows come back in storage order and
     * dateModified is left at zero because these tables do not store it.
     */
    fun getHistory(): ArrayList<VideoItem> {
        val songslist = ArrayList<VideoItem>()
        songslist.clear()
        val database = getDatabase()
        val cur = database!!.query(
            historyTableName,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        cur.moveToFirst()
        while (!cur.isAfterLast) {
            val song = videoAt(cur)

            songslist.add(song)
            cur.moveToNext()
        }
        cur.close()
        return songslist
    }

    /** A row of the video tables (vidid, path, title, duration, size, width, height after _id) as a video. */
    private fun videoAt(cur: Cursor) = VideoItem(
        id = cur.getLong(1),
        path = cur.getString(2) ?: "",
        name = cur.getString(3) ?: "",
        size = cur.getLong(5),
        duration = cur.getLong(4),
        width = cur.getInt(6),
        height = cur.getInt(7),
        dateModified = 0,
    )

    // Newest entries first; rows without a song id are skipped
    fun getRecentlyPlayed(): ArrayList<Song2> {
        val list = ArrayList<Song2>()
        val database = getDatabase()
        if (database != null) {
            // SQLite parses the text date column for ordering. A value it cannot parse yields
            // NULL, which SQLite sorts below every other value, so those rows end up last in a
            // descending sort.
            val cursor: Cursor? = database.query(
                "RecentlyPlayedTable",
                null,
                null,
                null,
                null,
                null,
                "datetime(date) DESC"
            )
            if (cursor != null) {
                // Indexes are looked up by name once, before the loop, so each row costs only the
                // reads. getColumnIndex returns -1 for a name the table lacks.
                val idIndex = cursor.getColumnIndex("songId")
                val titleIndex = cursor.getColumnIndex("songTitle")
                val albumIndex = cursor.getColumnIndex("songAlbum")
                val albumIdIndex = cursor.getColumnIndex("albumId")
                val artistIndex = cursor.getColumnIndex("songArtist")
                val artistIdIndex = cursor.getColumnIndex("artistId")
                val pathIndex = cursor.getColumnIndex("songPath")
                val durationIndex = cursor.getColumnIndex("songDuration")
                // moveToFirst returns false on an empty result, so the do-while never runs and an
                // empty list is returned.
                if (cursor.moveToFirst()) {
                    do {
                        // songId is declared TEXT, so getLong relies on SQLite's conversion: a
                        // stored "42" reads as 42.
                        val songId: Long? = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        if (songId != null) {
                            list.add(
                                Song2(
                                    songId,
                                    cursor.getStringOrEmpty(titleIndex),
                                    cursor.getStringOrEmpty(albumIndex),
                                    cursor.getLongOrZero(albumIdIndex),
                                    cursor.getStringOrEmpty(artistIndex),
                                    cursor.getLongOrZero(artistIdIndex),
                                    cursor.getStringOrEmpty(pathIndex),
                                    cursor.getLongOrZero(durationIndex)
                                )
                            )
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        }
        return list
    }

    /**
     * Creates eleven tables. The song, artist, genre and equalizer tables store every field as
     * TEXT, except songCount and tabPosition, which are INTEGER. Only the two video tables use
     * typed numeric columns.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_EQ_TABLE = buildCreateTableSql(
            "EqualizerTable",
            arrayOf(
                "eq_60_hz", "eq_230_hz", "eq_910_hz", "eq_4k_hz", "eq_14k_hz", "eq_8k_hz",
                "eq_16k_hz", "eq_virtualizer", "eq_bass_boost", "eq_reverb", "eq_volume"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_EQ_PRESETS_TABLE = buildCreateTableSql(
            "EqualizerPresetsTable",
            arrayOf(
                "preset_name", "eq_virtualizer", "eq_bass_boost", "eq_reverb"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_FAVORITES_TABLE = buildCreateTableSql(
            "FavoritesTable",
            arrayOf(
                "songId",
                "songTitle", "songArtist", "songAlbum", "songDuration",
                "albumId", "artistId", "tackNo", "songPath"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_TOP_TRACKS_TABLE = buildCreateTableSql(
            "TopTracksTable",
            arrayOf(
                "songId",
                "songTitle", "songArtist", "songAlbum", "songDuration",
                "albumId", "artistId", "tackNo", "songPath",
                "songCount"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER"
            )
        )


        val CREATE_GENRES_TABLE = buildCreateTableSql(
            "GenresTable",
            arrayOf(
                "genreId",
                "genreName",
                "noOfAlbumsInGenre",
                "genreAlbumArt"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_RECENTLY_PLAYED_TABLE = buildCreateTableSql(
            "RecentlyPlayedTable",
            arrayOf(
                "songId",
                "songTitle",
                "songArtist",
                "songAlbum", "songDuration",
                "albumId", "artistId", "tackNo", "songPath",
                "date"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_ARTISTS_TABLE = buildCreateTableSql(
            "ArtistTable",
            arrayOf(
                "artistId", "artistName",
                "noOfAlbumsByArtist", "noOfTracksByArtist", "artistAlbumArt"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_SONGS_TABLE = buildCreateTableSql(
            "SongsTable",
            arrayOf(
                "songId",
                "songTitle", "songArtist", "songAlbum", "songDuration",
                "albumId", "artistId", "tackNo", "songPath"
            ),
            arrayOf(
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT"
            )
        )

        val CREATE_TABS_TABLE = buildCreateTableSql(
            "TabsTable",
            arrayOf(
                "tabName",
                "tabPosition"
            ),
            arrayOf(
                "TEXT",
                "INTEGER"
            )
        )

        // The column order here fixes the positions videoAt reads: vidid 1, path 2, title 3,
        // duration 4, size 5, width 6, height 7.
        val CREATE_TABLE_1 = buildCreateTableSql(
            historyTableName, arrayOf(
                videoIdColumn, pathColumn, videoTitle, duration, size, width, height
            ), arrayOf(
                "INTEGER",
                "TEXT",
                "TEXT",
                "INTEGER",
                "INTEGER",
                "INTEGER",
                "INTEGER"
            )
        )

        val CREATE_TABLE_2 = buildCreateTableSql(
            favoriteTableName, arrayOf(
                videoIdColumn, pathColumn, videoTitle, duration, size, width, height
            ), arrayOf(
                "INTEGER",
                "TEXT",
                "TEXT",
                "INTEGER",
                "INTEGER",
                "INTEGER",
                "INTEGER"
            )
        )

        // Every statement uses IF NOT EXISTS, so running this method again on an existing file
        // leaves current tables and their rows alone.
        db.execSQL(CREATE_EQ_TABLE)
        db.execSQL(CREATE_EQ_PRESETS_TABLE)
        db.execSQL(CREATE_FAVORITES_TABLE)
        db.execSQL(CREATE_TOP_TRACKS_TABLE)
        db.execSQL(CREATE_GENRES_TABLE)
        db.execSQL(CREATE_RECENTLY_PLAYED_TABLE)
        db.execSQL(CREATE_ARTISTS_TABLE)
        db.execSQL(CREATE_SONGS_TABLE)
        db.execSQL(CREATE_TABS_TABLE)
        db.execSQL(CREATE_TABLE_1)
        db.execSQL(CREATE_TABLE_2)
    }

    /**
     * Rerunning onCreate adds any table that is missing and leaves existing tables untouched,
     * including their columns. For example, a version 2 file opened at version 3 gains only the
     * tables it lacked.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onCreate(db)
    }

    /**
     * Removes every row whose vidid equals the id, since nothing makes vidid unique, and returns
     * true when at least one row was deleted.
     */
    fun deleteFavorite(videoID : Long) : Boolean {
        val db = getDatabase()
        val result = db!!.delete(favoriteTableName,  videoIdColumn + "=" + videoID,null)
        return result > 0
    }

    /**
     * Same rule as deleteFavorite, applied to the history table.
     */
    fun deleteHistory(videoID : Long) : Boolean {
        val db = getDatabase()
        val result = db!!.delete(historyTableName,  videoIdColumn + "=" + videoID,null)
        return result > 0
    }

    /**
     * A null where clause removes all rows; the result is false when the table was already empty.
     */
    fun deleteAllFavorites(): Boolean = getDatabase()!!.delete(favoriteTableName, null, null) > 0

    fun deleteAllRecents(): Boolean = getDatabase()!!.delete(historyTableName, null, null) > 0

    /**
     * songId is a TEXT column compared against a numeric literal. SQLite applies the column's text
     * affinity to the literal, so rows holding the text form of the id match.
     */
    fun deleteRecentlyPlayed(songId : Long) : Boolean {
        val db = getDatabase()
        val result = db!!.delete("RecentlyPlayedTable", "songId=" + songId, null)
        return result > 0
    }

    companion object {

        // Database Version
        private const val DATABASE_VERSION = 3

        // Database Name
        private const val DATABASE_NAME = "allvddb.db"

        /**
         * Holds the helper built from the Context of the first getInstance call; Contexts passed
         * on later calls are ignored.
         */
        private var instance: DatabaseHelper? = null

        const val MAX_SIZE = 8


        /**
         * Synchronized so concurrent first calls still construct exactly one helper.
         */
        @Synchronized
        fun getInstance(context: Context): DatabaseHelper {
            if (instance == null) {
                instance = DatabaseHelper(context)
            }
            return instance!!
        }
    }
}
