/*
 * Shows the user's favourite videos in a RecyclerView, fed by an activity-scoped VideosViewModel,
 * and lets them play or delete an entry. The layout switches between a two-column grid and a
 * vertical list whenever the shared VIEW_TYPE LiveData changes. Tapping a card turns the
 * favourites into Entities rows, hands them to the player through setVideosHistoryList, and starts
 * PlayerVideoActivity with the tapped position. A true value posted to the companion isFavourite
 * LiveData makes the fragment rebuild its list.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.adapter.FavoriteVideoRecyclerView
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.constent.setVideosHistoryList
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities
import com.caldarel.hdvideoplayer.databinding.FavoriteVideoFragDataBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel
import com.caldarel.hdvideoplayer.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class FavoriteVideoFragment : Hilt_FavoriteVideoFragment(),
    FavoriteVideoRecyclerView.OnFavoriteVideoCardClickListener {

    /**
     * Nulled in onDestroyView, so every use goes through safe calls.
     */
    var binding: FavoriteVideoFragDataBinding? = null
    var adsAdded = false
    var adCount = 0
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated does nothing while it is null.
     */
    var mActivity: FragmentActivity? = null
    /**
     * When true, tapped positions are remapped through divideAndSubtract before going to the
     * player.
     */
    var isAdAvailable = false
    /**
     * The favourites converted to Entities, which is the list type the player receives in
     * onCardClick.
     */
    private var tempList: List<Entities>? = null
    private val viewModel: VideosViewModel by activityViewModels()
    private var favAdapter: FavoriteVideoRecyclerView? = null
    var videoarraylist = ArrayList<FavoriteEntities>()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_favorite_video,
            container, false
        )
        binding?.lifecycleOwner = this
        // Shows the bottom bar again, since onCardClick hides it before opening the player.
        AppUtils.getMain(mActivity).showbottombar()


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.let {
            AppUtils.firebaseUserAction("onViewCreated_FavoriteVideoFragment", "FavoriteVideoFragment")

            try {
                // A view type of 1 selects a two-column grid; any other value, including null,
                // selects a vertical list.
                VIEW_TYPE.observe(viewLifecycleOwner, Observer { view_type ->
                    if (view_type != 1) {
                        binding?.recyclerHistory?.layoutManager = LinearLayoutManager(
                            activity, RecyclerView.VERTICAL, false
                        )
                        favAdapter?.notifyDataSetChanged()
                    } else {
                        binding?.recyclerHistory?.layoutManager = GridLayoutManager(
                            requireContext(),
                            2
                        )
                        favAdapter?.notifyDataSetChanged()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Resetting to false after handling means an observer attached later does not receive
            // the stale true and rebuild again.
            isFavourite.observe(viewLifecycleOwner, Observer { it ->
                if (it) {
                    recyclerViewWorking()
                    isFavourite.value = false
                }
            })
            // Builds the list once on creation without waiting for an isFavourite signal.
            recyclerViewWorking()

        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun recyclerViewWorking() {
        try {
            binding?.recyclerHistory?.setHasFixedSize(true)
            // Reads the current VIEW_TYPE so the first layout matches the mode the user already
            // picked.
            binding?.recyclerHistory?.layoutManager = if (VIEW_TYPE.value == 1) {
                GridLayoutManager(requireContext(), 2)
            } else {
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            // The favourites table feeds the rows; the player gets the same rows as its list.
            viewModel.favoriteList.observe(viewLifecycleOwner) { list ->
                videoarraylist = ArrayList(list)
                // Copies the fields across in the order of the Entities constructor; the list
                // indices stay aligned with the adapter's rows.
                tempList = list.map {
                    Entities(it.id, it.name, it.duration, it.url, it.timeStump, it.updatedTimeStump, it.type)
                }
                // The empty-state view is shown only when the favourites table has no rows.
                binding?.noVideos?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // A new adapter is built for each emission, with this fragment receiving its card
                // and delete clicks.
                favAdapter = FavoriteVideoRecyclerView(list, this, requireContext())
                binding?.recyclerHistory?.adapter = favAdapter
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Tells a running AudioPlayerService to drop its media session before video playback starts;
     * nothing is sent if the service is not running.
     */
    private fun releaseMediaSession() {
        try {
            if (AudioPlayerService.isServiceRunning()) {
                val intent = Intent(context, AudioPlayerService::class.java)
                intent.action = "releaseMediaSession"
                mActivity?.startService(intent)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCardClick(position: Int, entities: FavoriteEntities) {
        // A player left in picture-in-picture is closed, so a fresh player activity is started for
        // the new selection.
        if (PlayerVideoActivity.instance != null) {
            if (PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
        }
        AppUtils.firebaseUserAction("onCardClick_FavoriteVideoFragment", "FavoriteVideoFragment")
        releaseMediaSession()
        var position = position

        if (isAdAvailable) {
            // For example, position 15 becomes 15 - 15/7 = 13.
            position = divideAndSubtract(position)
        }

        mActivity?.let { activity ->
            val intent: Intent
            val bundle = Bundle()
            // The player receives the index as a string, together with flags marking the source as
            // a history-style list rather than a live URI.
            bundle.putString("id", position.toString())
            bundle.putBoolean("isliveuri", false)
            bundle.putString("uri", "")
            bundle.putBoolean("ishistory", true)
            bundle.putString("fragmentName", "Favourites")
            // The shared list is cleared first and then replaced with this screen's rows.
            setVideosHistoryList(null)
            setVideosHistoryList(tempList)
            Log.e("tempList","share list "+ tempList?.size.toString())
            AppUtils.getMain(activity).hidebottombar()
            intent = Intent(activity, PlayerVideoActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    fun divideAndSubtract(position: Int): Int {
        // Subtracts one for every full seven positions, using integer division: 6 stays 6, 7
        // becomes 6 and 14 becomes 12.
        return position - (position / 7)
    }

    override fun onDeleteClick(entities: FavoriteEntities) {
        lifecycleScope.launch {
            // Entries with a null url are skipped, because the deletion is keyed by path.
            entities.url?.let { viewModel.deleteFavoriteDataFromDbWithPath(it) }
        }
        AppUtils.firebaseUserAction("onDeleteClick_FavoriteVideoFragment", "FavoriteVideoFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Caches the host activity for use in click handlers and the service intent.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the view hierarchy be collected while the
        // fragment itself is retained.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment and any other code
         * that can reach it share a single signal.
         */
        var isFavourite = MutableLiveData<Boolean>()
    }
}
