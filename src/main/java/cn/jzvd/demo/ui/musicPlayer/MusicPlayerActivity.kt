package cn.jzvd.demo.ui.musicPlayer

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.music.data.Song2

/** The music player screen that the playback service's session opens; its content comes with the screens. */
class MusicPlayerActivity : ComponentActivity() {

    companion object {
        fun createIntent(context: Context, songs: List<Song2>, position: Int): Intent {
            return Intent(context, MusicPlayerActivity::class.java)
                .putExtra("EXTRA_SONG_IDS", songs.map { it.id }.toLongArray())
                .putExtra("EXTRA_POSITION", position)
        }

        fun createIntent(context: Context, folderId: Long, songs: List<Song2>, position: Int, shuffle: Boolean): Intent {
            return createIntent(context, songs, position)
                .putExtra("EXTRA_FOLDER_ID", folderId)
                .putExtra("EXTRA_SHUFFLE", shuffle)
        }
    }
}
