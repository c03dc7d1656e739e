/*
 * Shows the tracks of one album passed in the fragment arguments, and lets the user play, share or
 * delete them or add them to a playlist. onCreateView reads the album and collects the view
 * model's track flow for its id into an ArtistSongAdapter, which reports taps back through
 * onArtistSongClicked and onArtistOptionMenuClicker. It also builds the header from the first
 * track's embedded artwork. Deletion runs through the activity-scoped view model: a consent intent
 * it publishes is launched for a result, and onActivityResult then deletes the file at its urinew
 * and reloads the list. mActivity is set in onAttach and cleared in onDetach, and most work is
 * skipped while it is null.
 */
package com.caldarel.hdvideoplayer.ui.albumb

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.albumandartistCollection
import com.caldarel.hdvideoplayer.databinding.FragmentAlbumsSongsBinding
import com.caldarel.hdvideoplayer.extension.backNavigateTo
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistSongAdapter
import com.caldarel.hdvideoplayer.ui.artist.adapter.ArtistSongsClickListner
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.ModelPopupAudio
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.CreateNewPlaylistAudioBottomsheet
import com.caldarel.hdvideoplayer.ui.songs.DELETE_PERMISSION_REQUEST
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioImageRetriever
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AlbumsSongsFragment : Hilt_AlbumsSongsFragment(), ArtistSongsClickListner {


    /**
     * Scoped to the host activity, so the delete state here (isForDelete,
     * permissionNeededForDelete, urinew) is shared with other fragments of that activity.
     */
    private val mViewmodel:AlbumbViewModel by activityViewModels()

    var album: Albums? = null
    var mActivity: FragmentActivity? = null
    var binding: FragmentAlbumsSongsBinding? = null
    var albumSongsAdapter: ArtistSongAdapter? = null
    /**
     * Last list emitted by the track flow; it is replaced on every reload.
     */
    var audioList: List<Audio> = emptyList()
    var floww: Flow<List<Audio>>? = null
    /**
     * Comes from the "isfromplayer" argument and chooses which of the two playback paths
     * onArtistSongClicked takes.
     */
    var isFromPlayer = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAlbumsSongsBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this


        // onAttach runs before onCreateView, so mActivity is normally set here; if it is null, the
        // view is returned with no data, title or click handlers.
        mActivity?.let { mactivity ->

            try {


                album = arguments?.getSerializable("album") as? Albums
                isFromPlayer = arguments?.getBoolean("isfromplayer") ?: false
                // A missing or non-Albums "album" argument leaves album null, so floww stays null
                // and nothing is collected.
                floww = album?.let { mViewmodel.getAudiosByAlbumName(mactivity.contentResolver, it.id) }



                lifecycleScope.launch {
                    // Each emission builds a new adapter instead of calling setData, so the list
                    // is reset on every change the flow reports.
                    floww?.collect { newaudiolist ->

                        audioList = newaudiolist
                        albumSongsAdapter = ArtistSongAdapter(newaudiolist as ArrayList<Audio>, this@AlbumsSongsFragment)
                        binding?.albumsTracksRecyclerView?.adapter = albumSongsAdapter

                    }
                }

                binding?.tvAlbumName?.text = album?.title

                // Fallback cover used when the audio file has no embedded artwork
                val icon = BitmapFactory.decodeResource(requireContext().resources,
                    R.drawable.default_song_cover
                )

                binding?.vectorBack?.setOnClickListener {
                    activity?.backNavigateTo()


                }


                // Runs separately from the track collection above, and the header is based on
                // album.list, not on the flow's tracks.
                lifecycleScope.launch {
                    album?.let { alb ->

                        if (alb.list.isNullOrEmpty()){
                            return@launch
                        }
                        val imageretriver = AudioImageRetriever()
                        // The empty check above makes index 0 valid; the first track's path is the
                        // only source of album artwork.
                        val audio = Uri.parse(album?.list?.get(0)?.path)

                        val context = mActivity ?: return@launch
                        // bitmap is what the cover shows, with the default cover as fallback; the
                        // second lookup keeps the raw result so the background can tell real
                        // artwork from that fallback.
                        val bitmap = imageretriver.getImageFromAudio(context,audio)
                            ?: icon

                        val imgcover = imageretriver.getImageFromAudio(context, audio)

                        // With real artwork the background is a blurred copy sampled down by 8;
                        // without it, the static album_song_bg drawable is loaded instead.
                        if (imgcover != null) {

                            activity?.let {
                                Blurry.with(it)
                                    .sampling(8)
                                    .from(bitmap)
                                    .into(binding?.albumView)
                            }

                        } else {
                            mActivity?.let {
                                binding?.albumView?.let { albumView ->
                                    Glide.with(it)
                                        .load(R.drawable.album_song_bg)
                                        .into(albumView)
                                }
                            }

                        }
                        activity?.let {
                            binding?.albumCover?.let { albumCover ->
                                Glide.with(it)
                                    .load(bitmap)
                                    .into(albumCover)
                            }
                        }


                    }

                }


                // A null count throws here and is caught below, leaving the label unset while the
                // title and back handler are already in place. Example: 1 gives "1 Song", 3 gives
                // "3 Songs", and 0 gives "0 Song" because only counts above 1 take the plural.
                val count = album?.numberOfSongs!!
                binding?.tvAlbumSongsDuration?.text =
                    when { count > 1 -> "${album?.numberOfSongs} Songs" else -> "${album?.numberOfSongs} Song" }


            } catch (e: Exception) {

                e.printStackTrace()

            }

        }


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mActivity?.let { mactivity ->

            AppUtils.firebaseUserAction(
                "onViewCreated_AlbumsSongsFragment",
                "AlbumsSongsFragment"
            )


            // Calls hidebottombar on the activity that AppUtils.getMain returns for this
            // fragment's activity.
            AppUtils.getMain(mactivity).hidebottombar()

            binding?.albumsTracksRecyclerView?.setHasFixedSize(true)

            binding?.playImage?.setOnClickListener {

                // A separate list is posted, so later changes to album.list do not alter the queue
                // that was handed over.
                val copiedList = ArrayList<Audio>()
                if (album?.list != null) {

                copiedList.addAll(album?.list!!)
                }

                GlobalValues.allowedToPlay = true

                // Same call shape as the non-player path of onArtistSongClicked, with 0 where that
                // path passes the tapped position; if the album has no title, null is posted.
                GlobalValues.audioClicked.postValue( album?.title?.let { it1 ->
                    ModelPopupAudio(
                        true, 0, copiedList, 0L, it1)
                    });



            }

            // Each true value launches a new collector in lifecycleScope that keeps running
            // alongside any earlier ones; false or null does nothing.
            mViewmodel.isForDelete.observe(viewLifecycleOwner){ isForDelete ->

                if (isForDelete == true){


                    val floww = mActivity?.let { activity ->
                        album?.let { album ->
                            mViewmodel.getAudiosByAlbumName(activity.contentResolver, album.id)
                        }
                    }

                    lifecycleScope.launch {
                        floww?.collect { newaudiolist ->

                            audioList = newaudiolist
                            albumSongsAdapter?.setData(audioList)
                            if (newaudiolist.isEmpty()){
                                // Sets the "empty" result with an empty bundle and then pops this
                                // screen; onActivityResult does the same but adds getdata = true.
                                setFragmentResult("empty", bundleOf())
                                findNavController().popBackStack()
                            }

                        }
                    }



                }



            }

            // DELETE_PERMISSION_REQUEST must match the request code handled in onActivityResult.
            mViewmodel.permissionNeededForDelete.observe(viewLifecycleOwner) { intentSender ->
                intentSender?.let { intent ->
                        startIntentSenderForResult(
                            intent,DELETE_PERMISSION_REQUEST,null,0,0,0,null
                        )
                }
            }

        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cleared again in onDetach, so no activity reference is kept once the fragment is
        // detached.
        this.mActivity = requireActivity()

    }

    override fun onDetach() {
        super.onDetach()
        this.mActivity = null

    }

    override fun onDestroy() {
        super.onDestroy()
        // Every later use of binding goes through ?., so callbacks that arrive after this point do
        // nothing to the view.
        binding = null

    }

    override fun onArtistOptionMenuClicker(
        context: Context,
        position: Int,
        anchorView: View,
        list: List<Audio>
    ) {

        val newlist = list[position]

        val bottomSheetFragment = VideoOptionBottomSheetFragment()
        bottomSheetFragment.show(parentFragmentManager, "")
        // The listener is registered after show(); the sheet is dismissed first, and then the
        // index picks the action.
        bottomSheetFragment.setOptionSelected(object :
            VideoOptionBottomSheetFragment.OptionSelectedListener {
            override fun onOptionSelected(selectedPosition: Int) {
                bottomSheetFragment.dismiss()

                // 0 shares, 1 deletes, and 2 opens the playlist sheet with the track stored under
                // "audio"; any other index does nothing.
                when (selectedPosition) {
                    0 -> {
                        mActivity?.let {
                            // Sharing runs only while the fragment is attached.
                            shareAudio(requireContext(),list[position])
                        }

                    }

                    1 -> {
                        deleteAudio(list[position])

                    }
                    2 -> {

                                val bottomsheet = CreateNewPlaylistAudioBottomsheet()
                                val bundle = Bundle()
                                bundle.putSerializable("audio", list[position])

                                bottomsheet.arguments = bundle
                                bottomsheet.show(parentFragmentManager, "")



                    }

                }
            }

        })


    }

    override fun onArtistSongClicked(position: Int, list: List<Audio>) {

            // A player still in picture-in-picture is finished and removed before new playback is
            // requested.
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }

            AppUtils.firebaseUserAction(
                "onArtistSongClicked_AlbumsSongsFragment",
                "AlbumsSongsFragment"
            )


           val copiedList = ArrayList<Audio>()
            copiedList.addAll(list)

            // From the player, the tracks replace albumandartistCollection and the audio
            // player screen is opened at this position. Otherwise, playback is requested through
            // GlobalValues.audioClicked.
            if (isFromPlayer){

                // Cleared and then refilled, so the collection holds exactly this album's tracks
                // and the position passed below indexes into it.
                albumandartistCollection.clear()
                albumandartistCollection.addAll(list)

                album?.title?.let {
                    // Navigation happens only when the album has a title and the fragment is
                    // attached.
                    AlbumsSongsFragmentDirections.actionAlbumsSongsFragmentToAudioPlayerFragment(
                        position, true, nameOfFolder = it, isfromplayer = isFromPlayer
                    )
                }?.let { mActivity?.nextNavigateTo(it) }

            }else{


                GlobalValues.allowedToPlay = true

                GlobalValues.audioClicked.postValue( album?.title?.let { it1 ->
                    ModelPopupAudio(
                        true, position, copiedList, 0L, it1)
                });
            }

    }

    fun shareAudio(context: Context, item: Audio) {
        AppUtils.firebaseUserAction("shareAudio_AlbumsSongsFragment", "AlbumsSongsFragment")

        val audioUri = Uri.parse(item.path)

        // The content path is turned into a file path through AppUtils using the binding's
        // context; if binding or the resolved path is null, nothing is shared.
        val filePathFromContentUri =
            binding?.root?.context?.let { AppUtils.getFilePathFromContentUri(audioUri, it) }
        filePathFromContentUri?.let { AppUtils.shareAudio(context, File(it)) }

    }


    fun deleteAudio(item: Audio) {
        AppUtils.firebaseUserAction("deleteAudio_AlbumsSongsFragment", "AlbumsSongsFragment")


        val uri = Uri.parse(item.path)
        // The favourite removal, the deleteSong call and the database removal run in this order
        // inside one coroutine, and all three are skipped once the fragment is detached.
        lifecycleScope.launch {
            if (uri != null) {
        mActivity?.let {
            mViewmodel.removeAudioFromFavourite(item.id)
            mViewmodel.deleteSong(uri, it)
            mViewmodel.deleteSongFromDb(item)

             }
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled consent dialog, or any other non-OK result, leaves the file and the list
        // untouched.
        if (resultCode != RESULT_OK) {
            return
        }


        when (requestCode){

            DELETE_PERMISSION_REQUEST -> {

                // The view model must still hold the uri of the track awaiting consent when this
                // result arrives.
                val uri = mViewmodel.urinew



                // An exception while deleting is printed and turned into null, so only an explicit
                // true triggers the reload.
                val success = mActivity?.let { activity ->
                    try {
                        uri?.let { AppUtils.deleteAudioFile(activity, it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (success == true) {



                    val floww = mActivity?.let { activity ->
                        album?.let { album ->

                            mViewmodel.getAudiosByAlbumName(activity.contentResolver, album.id)
                        }

                    }

                    // Same reload as in the isForDelete observer, but here the "empty" result is
                    // set on parentFragmentManager with getdata = true before popping back.
                    lifecycleScope.launch {

                        if (floww != null) {
                            floww.collect { newaudiolist ->

                                audioList = newaudiolist
                                albumSongsAdapter?.setData(newaudiolist)
                                if (newaudiolist.isEmpty()){

                                    parentFragmentManager.setFragmentResult("empty", bundleOf("getdata" to true))
                                    findNavController().popBackStack()

                                }

                            }
                        }

                    }


                }

            }

        }
    }
}
