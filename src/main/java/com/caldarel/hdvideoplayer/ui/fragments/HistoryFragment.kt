package com.caldarel.hdvideoplayer.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.adapter.FavoriteVideoRecyclerView
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.constent.setVideosHistoryList
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.data.local.favorite.FavoriteEntities
import com.caldarel.hdvideoplayer.databinding.HistoryFragDataBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.FrameDataType
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "History" tab of the video home: played videos, latest first. A tap plays the history from
 * that entry on; the row menu removes the entry.
 */
@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment(), FavoriteVideoRecyclerView.OnFavoriteVideoCardClickListener {

    var binding: HistoryFragDataBinding? = null
    var mActivity: FragmentActivity? = null
    private val viewModel: VideosViewModel by viewModels()
    private var historyList: List<Entities> = emptyList()
    private var historyAdapter: FavoriteVideoRecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HistoryFragDataBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VIEW_TYPE.observe(viewLifecycleOwner) { viewType ->
            binding?.recyclerHistory?.layoutManager =
                if (viewType == 1) GridLayoutManager(requireContext(), 2) else LinearLayoutManager(requireContext())
            binding?.recyclerHistory?.adapter = historyAdapter
        }
        viewModel.historyList.observe(viewLifecycleOwner) { list ->
            historyList = list
            val empty = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding?.noVideos?.visibility = empty
            binding?.noVideosImg?.visibility = empty
            // The rows show name, thumbnail and duration, the fields both tables share.
            val rows = list.map {
                FavoriteEntities(it.id, it.name, it.duration, it.url, it.timeStump, it.updatedTimeStump,
                    it.type ?: FrameDataType.FRAME)
            }
            historyAdapter = FavoriteVideoRecyclerView(rows, this, requireContext())
            binding?.recyclerHistory?.adapter = historyAdapter
        }
    }

    override fun onCardClick(position: Int, entities: FavoriteEntities) {
        if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
            PlayerVideoActivity.instance?.finishAndRemoveTask()
        }
        releaseMediaSession()
        mActivity?.let { activity ->
            val bundle = Bundle()
            bundle.putString("id", position.toString())
            bundle.putBoolean("isliveuri", false)
            bundle.putString("uri", "")
            bundle.putBoolean("ishistory", true)
            bundle.putString("fragmentName", "History")
            setVideosHistoryList(historyList)
            startActivity(Intent(activity, PlayerVideoActivity::class.java).putExtras(bundle))
        }
    }

    override fun onDeleteClick(entities: FavoriteEntities) {
        viewModel.deleteSongFromDb(Entities(name = entities.name, url = entities.url))
    }

    private fun releaseMediaSession() {
        try {
            if (AudioPlayerService.isServiceRunning) {
                val intent = Intent(context, AudioPlayerService::class.java)
                intent.action = "releaseMediaSession"
                mActivity?.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
