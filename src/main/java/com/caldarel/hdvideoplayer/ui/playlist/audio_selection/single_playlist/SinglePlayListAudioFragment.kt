/*
 * Lists the audio items of one playlist and starts playback of them by posting a ModelPopupAudio
 * to GlobalValues.audioClicked. onCreate asks the view model to load the audios for
 * args.playlistid, and the playlistAudios observer in onViewCreated rebuilds the adapter, the
 * count label and allList from each result. Play all, shuffle and item taps copy a list, close a
 * picture-in-picture PlayerVideoActivity and post the request. The playlist reloads when a
 * fragment result under videoDataKey arrives or a remove event fires, and mActivity, set in
 * onAttach and cleared in onDetach, gates every post.
 */
package com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.databinding.FragmentSinglePlayListAudioBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.bottomsheet.VideoOptionPlaylistBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.EventObserver
import com.caldarel.hdvideoplayer.utils.GlobalValues
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class SinglePlayListAudioFragment : Hilt_SinglePlayListAudioFragment(),
    SinglePlaylistAudioAdapter.PlaylistSelection {
    /**
     * Assigned in onCreateView; the binding getter throws if it is read while this is null.
     */
    var _binding: FragmentSinglePlayListAudioBinding? = null
    /**
     * Null outside attach and detach, so every mActivity?.run block does nothing while the
     * fragment is detached.
     */
    var mActivity: FragmentActivity? = null
    val binding: FragmentSinglePlayListAudioBinding
        get() = _binding!!
    private val mViewModel: SinglePlaylistAudioViewModel by viewModels()
    private val args: SinglePlayListAudioFragmentArgs by navArgs()
    /**
     * Latest loaded playlist; while it is still null, play all and shuffle post an empty song
     * list.
     */
    private var allList: List<Audio>? = null
    /**
     * Fragment result key that triggers a reload of the playlist.
     */
    private val videoDataKey = "inserted"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view, so the observer in
        // onViewCreated shows the result of this load.
        mViewModel.getPlaylistAudios(args.playlistid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinglePlayListAudioBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvPlayAll.setOnClickListener {
            val list = ArrayList<Audio>()
            allList?.let { it1 -> list.addAll(it1) }
            // Closes the video player's task when it is in picture-in-picture mode, before the
            // audio request is posted.
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            mActivity?.run {
                AppUtils.firebaseUserAction("onSongClicked_SongsFragment", "SongsFragment")
                GlobalValues.allowedToPlay = true
                // Starts the whole playlist from index 0 at seek position 0.
                GlobalValues.audioClicked.postValue(
                    ModelPopupAudio(
                        isNew = true,
                        currentSongIndex = 0,
                        songsCollection = list,
                        seekposition = 0L,
                        folderName = args.foldername,
                    )
                )
            }
        }
        binding.icShuffle.setOnClickListener {
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            val list = ArrayList<Audio>()
            allList?.let { it1 -> list.addAll(it1) }
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            // shuffleAudioList suspends on Dispatchers.Default, so the request is posted only
            // after the shuffle finishes, within the fragment's lifecycle scope.
            lifecycleScope.launch {
                val shuffledList = shuffleAudioList(list)
                mActivity?.run {
                    AppUtils.firebaseUserAction("onSongClicked_SongsFragment", "SongsFragment")
                    GlobalValues.allowedToPlay = true
                    GlobalValues.audioClicked.postValue(
                        ModelPopupAudio(
                            isNew = true,
                            currentSongIndex = 0,
                            songsCollection = ArrayList(shuffledList),
                            seekposition = 0L,
                            folderName = args.foldername,
                        )
                    )
                }
            }
        }
        binding.addPlaylist.setOnClickListener {
            // Opens multi-selection for this playlist id; a later result under videoDataKey
            // reloads the list here.
            mActivity?.nextNavigateTo(
                SinglePlayListAudioFragmentDirections.actionSinglePlaylistAudioFragmentToMultiSelectAudioFragment(
                    args.playlistid
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity?.run {
            AppUtils.getMain(this).hidebottombar()
            binding.playlistname.text = args.foldername
            mViewModel.playlistAudios.observe(viewLifecycleOwner) {
                // peekContent reads the payload without marking the event handled, so every
                // emission rebuilds the adapter, including one delivered again to a recreated
                // view.
                with(it.peekContent()) {
                    binding.videoRv.layoutManager = LinearLayoutManager(requireContext())
                    binding.videoRv.adapter = SinglePlaylistAudioAdapter(this, this@SinglePlayListAudioFragment)
                    binding.videocount.text =
                        "${it.peekContent().size} ${if (it.peekContent().size > 1) "Songs" else "Song"}"
                    allList = it.peekContent()
                }
            }
        }

        mActivity?.run {
            // Registered on the activity's fragment manager with this fragment as lifecycle owner;
            // any result under the key reloads the playlist and ignores the bundle.
            supportFragmentManager.setFragmentResultListener(
                videoDataKey,
                this@SinglePlayListAudioFragment
            ) { key, bundle ->
                mViewModel.getPlaylistAudios(args.playlistid)
            }
        }
        // EventObserver runs the reload once for each remove event.
        mViewModel.remove.observe(
            viewLifecycleOwner,
            EventObserver {
                mViewModel.getPlaylistAudios(args.playlistid)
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

    override fun selection(position: Int, list: List<Audio>) {
        // Copies the adapter's list into a new ArrayList before handing it to the player.
        val listt = ArrayList<Audio>()
        listt.addAll(list)
        if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
            PlayerVideoActivity.instance?.finishAndRemoveTask()
        }
        mActivity?.run {
            AppUtils.firebaseUserAction("onSongClicked_SongsFragment", "SongsFragment")
            GlobalValues.allowedToPlay = true
            GlobalValues.audioClicked.postValue(
                ModelPopupAudio(
                    isNew = true,
                    currentSongIndex = position,
                    songsCollection = listt,
                    seekposition = 0L,
                    folderName = args.foldername,
                )
            )
        }
    }

    override fun onMenuClick(item: Audio, position: Int) {
        // The sheet is shown first, and the listener dismisses it before acting: option 0 removes
        // the item from the playlist, 1 shares it and 2 shows a toast.
        val fragment = VideoOptionPlaylistBottomSheetFragment()
        fragment.show(parentFragmentManager, "")
        fragment.setOptionSelected(object : VideoOptionPlaylistBottomSheetFragment.OptionSelectedListener {
            override fun onOptionSelected(selectedPosition: Int) {
                fragment.dismiss()
                when (selectedPosition) {
                    1 -> {
                        shareAudio(requireContext(), item)
                    }

                    2 -> {
                        Toast.makeText(requireContext(), "work", Toast.LENGTH_SHORT).show()
                    }

                    0 -> {
                        // Launched in lifecycleScope, so the removal is cancelled if the fragment
                        // is destroyed before it completes.
                        lifecycleScope.launch {
                            mViewModel.removeAudioFromFavourite(
                                id = item.id, playlistId = args.playlistid
                            )
                        }
                    }
                }
            }
        })
    }
    fun shareAudio(context: Context, item: Audio) {
        // The stored path is parsed as a URI and resolved to a file path through the root view's
        // context; if that yields null, nothing is shared.
        val uri = Uri.parse(item.path)
        val filePath = binding?.root?.context?.let { it1 ->
            AppUtils.getFilePathFromContentUri(
                uri,
                it1
            )
        }
        filePath?.let { AppUtils.shareAudio(context, file = File(it)) }
    }
    /**
     * Shuffles a copy on Dispatchers.Default and leaves the input untouched, so [a, b, c] can come
     * back as [c, a, b]; a null list gives an empty list.
     */
    suspend fun shuffleAudioList(list: List<Audio>?): List<Audio> {
        return withContext(Dispatchers.Default) {
            // Shuffle the list in the background
            list?.let {
                val shuffledList = ArrayList(it)
                shuffledList.shuffle()
                shuffledList
            } ?: emptyList()
        }
    }
}
