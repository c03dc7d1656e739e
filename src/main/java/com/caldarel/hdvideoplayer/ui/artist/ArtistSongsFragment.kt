/*
 * Shows the tracks of one artist passed in the arguments, with a cover image, a blurred backdrop
 * and a song count, and lets the user play, share, delete or add tracks to a playlist. The
 * artist's audio flow is built in onCreate from the activity-scoped ArtistViewModel and collected
 * once the view exists, and each emission rebuilds the list adapter. Playback takes one of two
 * paths set by the isfromplayer argument: navigating to the audio player with the shared
 * album-and-artist collection, or posting a ModelPopupAudio to GlobalValues.audioClicked. Deletes
 * run through the view model, and after the delete flag or a granted system delete request the
 * artist's audio is queried again and pushed into the existing adapter.
 */
package com.caldarel.hdvideoplayer.ui.artist

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.albumandartistCollection
import com.caldarel.hdvideoplayer.databinding.FragmentArtistSongsBinding
import com.caldarel.hdvideoplayer.extension.backNavigateTo
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistSongAdapter
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistSongsClickListner
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.CreateNewPlaylistAudioBottomsheet
import com.caldarel.hdvideoplayer.ui.songs.DELETE_PERMISSION_REQUEST
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.ToastUtils
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class ArtistSongsFragment :
    Hilt_ArtistSongsFragment(),ArtistSongsClickListner {
    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses a safe call.
     */
    var binding: FragmentArtistSongsBinding? = null
    var artist: Artist? = null
    var artistSongsAdapter: ArtistSongAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach; onCreate relies on it already being set to build
     * the flow.
     */
    var mActivity: FragmentActivity? = null
    val mViewModel: ArtistViewModel by activityViewModels()

    /**
     * Built once in onCreate and collected in onCreateView; it stays null when the activity or
     * artist is missing, which leaves the list empty.
     */
    var floww: Flow<List<Audio>>? = null
    var isFromPlayer: Boolean = false

    /**
     * Holds the latest emission from whichever flow was collected last.
     */
    var audioList: List<Audio> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Any failure here, such as a missing or wrong-typed argument, is swallowed and leaves
            // the artist or flow null.
            artist = arguments?.getSerializable("artist") as? Artist
            isFromPlayer = arguments?.getBoolean("isfromplayer") ?: false

            when {
                mActivity != null && artist != null -> {
                    floww = mViewModel.getAudiosByArtistName(
                        mActivity!!.contentResolver,
                        artist!!.id
                    )
                }

                else -> {
                    floww = null
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArtistSongsBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        // Runs in the fragment's lifecycle scope rather than the view's, which is why the binding
        // is reached through safe calls.
        lifecycleScope.launch {
            floww?.collect {
                audioList = it
                Log.d("artistSong", "$it")
                //setting adaptor for songs list
                artistSongsAdapter = ArtistSongAdapter(audioList as ArrayList<Audio>,this@ArtistSongsFragment)
                binding?.artistsTracksRecyclerView?.adapter = artistSongsAdapter
            }
       }

        binding?.vectorBack?.setOnClickListener {
            activity?.let { activity ->
                activity.backNavigateTo()
            }
        }
        binding?.tvArtistName?.text = artist?.title

        // Decoded on the main thread so the IO block below has a fallback when no embedded image
        // is found.
        val defBitmap = BitmapFactory.decodeResource(
            requireContext().resources,
            R.drawable.default_song_cover
        )
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (artist != null && !artist?.list.isNullOrEmpty()) {
                    // The first track's path is the only source for the artist artwork; if the
                    // activity is gone the coroutine ends without touching the views.
                    val bitmap = AudioImageRetriever().getImageFromAudio(
                        activity ?: return@launch,
                        Uri.parse(artist?.list?.get(0)?.path)
                    ) ?: defBitmap
                    // Glide and Blurry must write to views on the main thread, so the result is
                    // switched back from IO.
                    withContext(Dispatchers.Main) {
                        bitmap?.let {
                            mActivity?.apply {
                                binding?.artistCover?.let { cover ->
                                    Glide.with(this)
                                        .load(bitmap)
                                        .into(cover)
                                }
                                // Blurry downsamples the bitmap by 8 before blurring it into the
                                // background view.
                                Blurry.with(this).sampling(8).from(bitmap)
                                    .into(binding?.artistView)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

       // A null artist makes the !! below throw, which is caught and shown as a "No Artist found"
       // toast.
       try {
           when {
               // For example, 3 tracks gives "3 Songs", while a count of 1 or less takes the
               // singular branch and gives "1 Song".
               artist!!.numberOfSongs > 1 -> {
                   when {
                       artist!!.numberOfSongs != null && artist!!.numberOfSongs > 1 -> {
                           binding?.tvAlbumSongsDuration?.text =
                               "${artist!!.numberOfSongs} Songs"
                       }

                       else -> {}
                   }
                   binding?.tvAlbumSongsDuration?.text = "${artist!!.numberOfSongs} Songs"
               }

               else -> {
                   binding?.tvAlbumSongsDuration?.text = "${artist!!.numberOfSongs} Song"

               }
           }
       }catch (e: Exception){
           mActivity?.let { ToastUtils.showToast(it,"No Artist found") }
       }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_ArtistSongsFragment","ArtistSongsFragment")
        // Hides the activity's bottom bar while this screen is shown.
        AppUtils.getMain(mActivity).hidebottombar()
        binding?.artistsTracksRecyclerView?.setHasFixedSize(true)
        binding?.playImage?.setOnClickListener {
            // Both branches start playback at index 0 with the artist's full track list; if the
            // title is null, null is posted instead of a model.
            if (isFromPlayer){
                GlobalValues.audioClicked.postValue(
                    artist?.title?.let { title ->
                        artist?.list?.let { it1 ->
                            ModelPopupAudio(
                                true, 0,
                                ArrayList(
                                    it1
                                ),
                                0, title
                            )
                        }
                    }
                )
            }
           else {
                val audioList = ArrayList<Audio>()
                artist?.list?.let {
                    audioList.addAll(it)
                }
                // Set before posting, so whatever observes audioClicked is allowed to start
                // playback.
                GlobalValues.allowedToPlay = true
                GlobalValues.audioClicked.postValue(artist?.title?.let { name ->
                    ModelPopupAudio(true, 0, audioList,
                        0, name)
                })
            }
        }
        // When the view model raises the delete flag, the artist's audio is queried again and the
        // existing adapter is refreshed instead of being rebuilt.
        mViewModel.isForDelete.observe(viewLifecycleOwner) {
            if (it == true) {
                val floww = mActivity?.let {
                    artist?.id?.let { it1 ->
                        mViewModel.getAudiosByArtistName(
                            it.contentResolver, it1)
                    }
                }
                lifecycleScope.launch {
                    floww?.collect {
                        audioList = it
                        artistSongsAdapter?.setData(audioList)
                    }
                }
            }
        }
        mViewModel.permissionNeededForDelete.observe(viewLifecycleOwner) { sender ->
            sender?.let {
                // The request code DELETE_PERMISSION_REQUEST must match the one checked in
                // onActivityResult, or the grant result is ignored.
                startIntentSenderForResult(
                    it,
                    DELETE_PERMISSION_REQUEST,
                    null, 0, 0, 0, null
                )
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the delete-permission request code is handled; other results are passed to the
        // superclass and otherwise ignored.
        when (requestCode) {
            DELETE_PERMISSION_REQUEST ->
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // The pending uri is the one the view model kept when it asked for permission;
                    // a missing uri or activity, or an exception, leaves isDeleted unequal to
                    // true.
                    val isDeleted = mViewModel.urinew?.let { urinew ->
                        mActivity?.let {
                            try {
                                AppUtils.deleteAudioFile(
                                    it,urinew
                            )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (isDeleted == true) {
                        // Same refresh as the delete-flag observer: query the artist's audio again
                        // and feed it into the current adapter.
                        val floww = if (mActivity != null  && artist!=null) {
                            artist?.id?.let {
                                mViewModel.getAudiosByArtistName(
                                    mActivity!!.contentResolver,
                                    it
                                )
                            }
                        } else null
                        lifecycleScope.launch {
                            floww?.collect {
                                audioList = it
                                artistSongsAdapter?.setData(audioList)
                            }
                        }
                    }
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cached so coroutines and listeners can reach the activity without calling
        // requireActivity after detach.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The track path is parsed as a content uri and resolved to a file path before sharing;
     * nothing happens when the view is gone or the path cannot be resolved.
     */
    fun shareAudio(context: Context, item: Audio) {
        val uri = Uri.parse(item.path)
        binding?.let {
            it.root?.context?.let { it1 ->
                AppUtils.getFilePathFromContentUri(
                    uri,
                    it1
                )?.let {
                    AppUtils.shareAudio(context, File(it))
                }
            }
        }
    }

    //=========== Artist Songs Adaptor Listner's
    override fun onArtistOptionMenuClicker(
        context: Context,
        position: Int,
        anchorView: View,
        list: List<Audio>
    ) {
        // The listener is attached right after show; sheet positions 0, 1 and 2 map to share,
        // delete and add-to-playlist.
        val optionSheet = VideoOptionBottomSheetFragment()
        optionSheet.show(parentFragmentManager, "")
        optionSheet.setOptionSelected(object : VideoOptionBottomSheetFragment.OptionSelectedListener{
            override fun onOptionSelected(selectedPosition: Int) {
                optionSheet.dismiss()
                when(selectedPosition){
                    0 ->{//...............................................................................................// Share Audio
                        if (mActivity!= null) {
                            // The item is taken from the list the adapter passed in, at the
                            // clicked position.
                            shareAudio(requireContext(), list[position])
                        }
                    }
                    1->{//...............................................................................................// Delete Audio
                       deleteAudio(list[position])
                    }
                    2->{//...............................................................................................// Add song to playlist
                        val bottomsheet = CreateNewPlaylistAudioBottomsheet()
                        bottomsheet.arguments = Bundle().apply {
                            // The chosen track goes to the playlist sheet as the serialized
                            // "audio" argument.
                            putSerializable("audio",list[position])
                        }
                        bottomsheet.show(parentFragmentManager, "")
                    }

                }
            }
        })

    }

    override fun onArtistSongClicked(position: Int, list: List<Audio>) {
        // A player running in picture-in-picture is closed first so the new selection does not
        // play alongside it.
        if (PlayerVideoActivity.instance!=null &&  PlayerVideoActivity.isPipMode==true){
            PlayerVideoActivity.instance?.finishAndRemoveTask()
        }
        AppUtils.firebaseUserAction("onArtistSongClicked_ArtistSongsFragment","ArtistSongsFragment")
        val audioList = ArrayList<Audio>()
        audioList.addAll(list)
        val bundle = Bundle()
        bundle.putInt("index",position)
        bundle.putBoolean("new", true)
        bundle.putString("nameOfFolder", artist?.title)
        bundle.putBoolean("isfromplayer", isFromPlayer)
        // From the player, the list is copied into the shared albumandartistCollection and the
        // player screen reads the index from the bundle; otherwise playback starts through the
        // global audioClicked stream at the clicked position.
        if(isFromPlayer){
            albumandartistCollection.clear()
            albumandartistCollection.addAll(list)
            findNavController().navigate(
                R.id.action_artistSongsFragment_to_audioPlayerFragment,
                bundle
            )
        } else {
            GlobalValues.allowedToPlay=true
            GlobalValues.audioClicked.postValue(
                artist?.title?.let { ModelPopupAudio(true, position, audioList, 0, it) }
            )
        }
    }
   /**
    * Runs in order: removes the track from favourites, deletes the file through the view model,
    * then removes its database row. The analytics event is logged right away, before the coroutine
    * finishes.
    */
   fun deleteAudio(item:Audio){
       val uri = Uri.parse(item.path)
       lifecycleScope.launch {
           if (uri != null) {
               if (mActivity!=null) {
                   mViewModel.removeAudioFromFavourite(item.id)
                   // The list refresh happens later, through the isForDelete observer or, when the
                   // system asks for permission, through onActivityResult.
                   mViewModel.deleteSong(uri,mActivity!!)
                   mViewModel.deleteSongFromDb(item)
               }
           }
       }
       AppUtils.firebaseUserAction("deleteAudioClicked_ArtistSongsFragment","ArtistSongsFragment")
   }
}
