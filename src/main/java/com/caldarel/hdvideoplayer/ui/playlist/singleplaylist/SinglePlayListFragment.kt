/*
 * Shows the videos of one playlist, chosen by navigation arguments, and starts playback from them.
 * onCreate asks the view model to load the playlist, and onViewCreated observes the result: it
 * rebuilds the list, updates the count label and caches the entities in allList for Play All and
 * Shuffle. Play All, Shuffle and tapping an item all finish a player left in picture-in-picture
 * and ask the audio service to release its media session. They then store the converted list
 * through setVideolistglobal and start PlayerVideoActivity with the start index as a string extra.
 * The playlist is reloaded when a fragment result arrives under the "inserted" key or when the
 * view model emits a removal event.
 */
package com.caldarel.hdvideoplayer.ui.playlist.singleplaylist

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.databinding.FragmentSinglePlayListBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.allvideo.VideoInfoBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.playlist.model.VideoEntityPlayList
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.adapter.SinglePlaylistAdapter
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.bottomsheet.VideoOptionPlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class SinglePlayListFragment : Hilt_SinglePlayListFragment(), SinglePlaylistAdapter.PlaylistSelection {
    /**
     * Backing field for the view binding; the binding getter below throws a NullPointerException
     * while this is null, so use binding only after onCreateView has assigned it.
     */
    var _binding: FragmentSinglePlayListBinding? = null
    val binding get() = _binding!!
    internal val mViewModel: SinglePlaylistViewModel by viewModels()
    /**
     * Set in onAttach and cleared in onDetach; the callbacks reach it through mActivity?.let, so
     * they do nothing while the fragment is detached.
     */
    internal var mActivity: FragmentActivity? = null
    internal val args: SinglePlayListFragmentArgs by navArgs()
    /**
     * Stays null until the first emission of playlistVideos reaches the observer in onViewCreated;
     * Play All and Shuffle read it from here.
     */
    internal var allList: List<VideoEntityPlayList>? = null
/**
 * Request key for the fragment result listener; any result posted under this key triggers a reload
 * of the playlist.
 */
private val videoDataKey = "inserted"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the load is not repeated when only the view
        // is recreated.
        mViewModel.getPlaylistVideos(args.playlistid)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinglePlayListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this // For data binding
        binding.back.setOnClickListener {
            findNavController().popBackStack()

        }
        binding.tvPlayAll.setOnClickListener {
            // A player still in picture-in-picture is finished and removed from recents before a
            // new player is started.
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            releaseMediaSession()
            lifecycleScope.launch {
                val videos = allList?.let { mViewModel.convertToVideo(it) }!!
                withContext(Dispatchers.Main) {
                    setVideolistglobal(videos)
                    val bundle = Bundle()
                    // The start index travels as a string; "0" starts at the first video of the
                    // list stored globally.
                    bundle.putString("id", "0")
                    bundle.putBoolean("isliveuri", false)
                    bundle.putString("uri", "")
                    bundle.putString("fragmentName", args.foldername)
                    mActivity?.let {
                        val intent = Intent(it, PlayerVideoActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                }


            }
        }

        binding.icShuffle.setOnClickListener {
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            releaseMediaSession()
            lifecycleScope.launch {
                val videos = allList?.let { mViewModel.convertToVideo(it) }!!
                withContext(Dispatchers.Main) {
                    // The shuffle runs on the Default dispatcher and returns a shuffled copy, so
                    // index "0" below starts at whichever video landed first.
                    val shuffledList =
                        shuffleVideoList(videos)
                    setVideolistglobal(shuffledList)
                    val bundle = Bundle()
                    bundle.putString("id", "0")
                    bundle.putBoolean("isliveuri", false)
                    bundle.putString("uri", "")
                    bundle.putString("fragmentName", args.foldername)
                    mActivity?.let {
                        val intent = Intent(it, PlayerVideoActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }


                }


            }
        }

        binding.addPlaylist.setOnClickListener {
            mActivity?.let {
                it.nextNavigateTo(
                    SinglePlayListFragmentDirections.actionSinglePlaylistFragmentToMultiSelectVideoFragment(
                        args.playlistid
                    )
                )
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.let {
            AppUtils.getMain(it).hidebottombar()
            binding.playlistname.text = args.foldername
            // Each emission creates a new adapter and layout manager, so the list and the count
            // always match the latest load.
            mViewModel.playlistVideos.observe(viewLifecycleOwner) { result ->
                val adapter = SinglePlaylistAdapter(result.peekContent(), this)
                binding.videoRv.layoutManager = LinearLayoutManager(requireContext())
                binding.videoRv.adapter = adapter
                val videoCountStr: String
                // Only sizes above one take the plural: 0 gives "0 Video", 1 gives "1 Video" and 2
                // gives "2 Videos".
                if (result.peekContent().size > 1) {
                    videoCountStr = "${result.peekContent().size} Videos"
                } else {
                    videoCountStr = "${result.peekContent().size} Video"
                }
                binding.videocount.text = videoCountStr
                allList = result.peekContent()
            }
        }

        mActivity?.let {
            // Registered on the activity's fragment manager, with this fragment as the lifecycle
            // owner; the bundle's contents are ignored and any result simply reloads the playlist.
            it.supportFragmentManager.setFragmentResultListener(
                videoDataKey, this@SinglePlayListFragment
            ) { requestKey, bundle ->
                mViewModel.getPlaylistVideos(args.playlistid)

            }
        }
// Every removal event reloads the playlist, whatever its success value, so the list and the count
// drop the removed entry.
mViewModel.remove.observe(viewLifecycleOwner,EventObserver{success ->
    mViewModel.getPlaylistVideos(args.playlistid)
})


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()

        mActivity = null
    }

    /**
     * Adapter callback for a tapped item; the tapped position becomes the start index, and the
     * adapter's list is used instead of allList.
     */
    override fun selection(position: Int, list: List<VideoEntityPlayList>) {
        if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
            PlayerVideoActivity.instance?.finishAndRemoveTask()
        }
        releaseMediaSession()
        lifecycleScope.launch {
            val videos = mViewModel.convertToVideo(list)
            withContext(Dispatchers.Main) {
                setVideolistglobal(videos)
                val bundle = Bundle()
                bundle.putString("id", position.toString())
                bundle.putBoolean("isliveuri", false)
                bundle.putString("uri", "")
                bundle.putString("fragmentName", args.foldername)
                mActivity?.let {
                    val intent = Intent(it, PlayerVideoActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Runs only while the service reports itself running, and sends it the "releaseMediaSession"
     * action. Any exception is printed and swallowed, so the playback launch that follows still
     * goes ahead.
     */
    private fun releaseMediaSession() {
        try {
            if (AudioPlayerService.isServiceRunning) {
                val ctx = context
                val serviceIntent = Intent(ctx, AudioPlayerService::class.java).apply {
                    action = "releaseMediaSession"
                }
                mActivity?.startService(serviceIntent)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the option sheet for one entry; the selected index picks the action: 0 removes, 1
     * shares, 2 shows info.
     */
    override fun onMenuClick(item: VideoEntityPlayList, position: Int) {

        val bottomSheet = VideoOptionPlaylistBottomSheetFragment()
        bottomSheet.show(parentFragmentManager, "")

        bottomSheet.setOptionSelected(object :
            VideoOptionPlaylistBottomSheetFragment.OptionSelectedListener {
            override fun onOptionSelected(selectedPosition: Int) {
                bottomSheet.dismiss()
                when (selectedPosition) {
                    0 -> {
                        lifecycleScope.launch {
                            // Removal runs in a coroutine; the list refresh comes from the remove
                            // observer registered in onViewCreated.
                            mViewModel.removeVideoFromFavourite(item.id, item.playlist_id)
                        }

                    }

                    1 -> {
                        mActivity?.let {
                            // The stored content URI is resolved to a file path; if either the URI
                            // or the path is null, nothing is shared.
                            item.contentUri?.let { uriString ->
                                val uri = Uri.parse(uriString)
                                val filePath = AppUtils.getFilePathFromContentUri(uri, it)
                                filePath?.let {
                                   shareVideo(File(it))
                                }

                            }
                        }

                    }

                    2 -> {
                        lifecycleScope.launch {
                            // Converts the single entry through the same path as playback, and
                            // first() takes the only element of that one-item list.
                            val video = mViewModel.convertToVideo(listOf(item)).first()
                            VideoInfoBottomSheetFragment().apply {
                                arguments = Bundle().apply { putSerializable("video", video) }
                            }.show(parentFragmentManager, "")
                        }
                    }
                }
            }
        })

    }

    /**
     * Shares a local file through a FileProvider content URI; getUriForFile throws
     * IllegalArgumentException unless a provider with this authority is declared and its paths
     * cover the file.
     */
    internal fun shareVideo(videoFile: File) {
        if (videoFile.exists()) {
            mActivity?.let {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "video/mp4"
                val videoUri =
                    FileProvider.getUriForFile(it, "com.bpva.video.player.free.provider", videoFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                // Grants the receiving app read access to the content URI; without this flag the
                // receiver could not open the stream.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ContextCompat.startActivity(
                    it, Intent.createChooser(shareIntent, "Share video"), null
                )

            }

        } else {
            // A missing file gives a short toast instead of a share.
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()


        }
    }

    /**
     * A null list yields an empty list. Otherwise a mutable copy is shuffled, so the caller's list
     * is left unchanged; [A, B, C] might come back as [C, A, B].
     */
    suspend fun shuffleVideoList(videoList: List<Video>?): List<Video> {
        return withContext(Dispatchers.Default) {
            videoList?.toMutableList()?.apply { shuffle() } ?: emptyList()
        }
    }
}
