/*
 * Builds a vertical column of buttons in code, each starting a listing screen with the extras that
 * pick its mode.
 */
package cn.jzvd.demo.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.demo.ui.fav.RecentVideos
import cn.jzvd.demo.ui.video.VideoListingActivity
import com.bpva.video.player.free.R

/** The older home: videos, music, favourite videos and recent videos. */
class SelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val buttons = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Local helper: each button captures its own intent and launches it on every tap.
        fun button(label: String, intent: Intent) = buttons.addView(Button(this).apply {
            text = label
            setOnClickListener { startActivity(intent) }
        })
        button(getString(R.string.videos), Intent(this, VideoListingActivity::class.java))
        // Opens the same activity as Videos and differs only by the FromSelectMusic extra.
        button(getString(R.string.music), Intent(this, VideoListingActivity::class.java).putExtra("FromSelectMusic", "MusicList"))
        // Favourites and recents share RecentVideos and are told apart by the comingFrom extra
        // value.
        button(getString(R.string.favorites), Intent(this, RecentVideos::class.java).putExtra("comingFrom", "Favoritebutton"))
        button(getString(R.string.video_tab_recent), Intent(this, RecentVideos::class.java).putExtra("comingFrom", "Recentbutton"))
        setContentView(buttons)
    }
}
