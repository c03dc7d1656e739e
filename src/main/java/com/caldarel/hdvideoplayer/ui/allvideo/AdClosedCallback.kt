/*
 * When invoked with true, this releases the fragment's media session, works out the play position
 * on an IO coroutine, then on the main thread stores the list globally and opens the player with
 * that position; false does nothing.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdClosedCallback(
    private val fragment: AllVideoFragment,
    private val id: String,
    private val list: ArrayList<Video>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.releaseMediaSession()
            CoroutineScope(Dispatchers.IO).launch {
                // If the fragment reports an ad available, the id goes through divideAndSubtract;
                // otherwise the id is used as is. A non-numeric id makes toInt throw inside the
                // coroutine.
                val tempNumber: Int? = if (fragment.isAdAvailable()) {
                    fragment.divideAndSubtract(id.toInt())
                } else {
                    id.toInt()
                }
                withContext(Dispatchers.Main) {
                    setVideolistglobal(list)
                    val bundle = Bundle()
                    // Nothing is started when the computed number is null or the fragment has no
                    // activity.
                    tempNumber?.let {
                        fragment.mActivity?.let { ctx: FragmentActivity ->
                            bundle.putString("id", it.toString())
                            bundle.putBoolean("isliveuri", false)
                            bundle.putString("uri", "")
                            bundle.putString("fragmentName", "All Videos")
                            Intent(ctx, PlayerVideoActivity::class.java).apply {
                                putExtras(bundle)
                                fragment.mViewmodel.shouldUpdateRecyclerView = false
                                fragment.startActivity(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
