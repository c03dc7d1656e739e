/*
 * Lists the device's audio once permission is granted, and a tap on a song passes that song back
 * to the previous screen as a fragment result, then pops this screen. Below Android Q the tapped
 * song is published at once under musicDataKey. From Q on, the song is kept in audioList and moved
 * into the app's files folder, and the original is then deleted from the media store. When that
 * deletion is approved, either through the isForDelete observer or through onActivityResult with
 * request code 4153, audioList[0] is published under musicDataKey2, removed from the database and
 * the screen is popped. getPermission runs in both onCreateView and onResume, so the list reloads
 * after the user comes back from the settings screen.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.music.music_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentMusicPickerBinding
import com.caldarel.hdvideoplayer.ui.basefragment.BaseFragment
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.songs.SongsViewModel
import com.caldarel.hdvideoplayer.ui.songs.adapter.AudioSongClickListner
import com.caldarel.hdvideoplayer.ui.songs.adapter.SongsAdapter
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.WeakReferenceAudio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import pub.devrel.easypermissions.AppSettingsDialog

@AndroidEntryPoint(BaseFragment::class)
class MusicPickerFragment : Hilt_MusicPickerFragment(), AudioSongClickListner {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access uses
     * safe calls.
     */
    private var binding: FragmentMusicPickerBinding? = null
    private val mViewModel: SongsViewModel by viewModels()
    var songsAdapter: SongsAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach, so any callback that runs after detach skips its
     * work through the mActivity?.let guards.
     */
    var mActivity: FragmentActivity? = null


    var flow: Flow<List<Audio>>? = null
    var duration: Long? = null


    /**
     * The listener on the activity's supportFragmentManager must register under these same keys.
     * The first key is used by the below-Q path and the second by the confirmed-delete path.
     */
    private val musicDataKey = "musicData"
    private val musicDataKey2 = "musicData2"


    /**
     * Holds at most the one song tapped on Q and later, and it is cleared before each add. The
     * delete observers read index 0, so they depend on a tap having filled it first.
     */
    var audioList = ArrayList<Audio>()
    var originalPath=""

    @Inject
    lateinit var audioWeakrefrence: WeakReferenceAudio


    companion object {
        /**
         * Bundle key under which the chosen Audio is stored as a Serializable.
         */
        const val EXTRA_LONG_VALUE = "extra_long_value"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMusicPickerBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding!!.lifecycleOwner =this@MusicPickerFragment


        getPermission()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Setup runs only while attached, so a detached fragment gets no listeners or observers.
        mActivity?.let {activity->
            AppUtils.firebaseUserAction(
                "onViewCreated_MusicPickerFragment",
                "MusicPickerFragment"
            )

            binding?.musicRv?.setHasFixedSize(true)
            binding?.musicRv?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            binding?.backNavigation?.setOnClickListener {
                backNavigation()
            }

            observers()
            buttonClicksListeners()
        }

    }

    private fun buttonClicksListeners() {

        binding?.allow?.setOnClickListener {
            // Opens the app settings screen. Its return comes back to onActivityResult as
            // DEFAULT_SETTINGS_REQ_CODE and triggers a fresh permission check.
            AppSettingsDialog.Builder(this@MusicPickerFragment)
                .build()
                .show()
        }
    }

    private fun observers() {

        mViewModel.permissionNeededForDelete.observe(viewLifecycleOwner) {
            it?.let {
                // Request code 4153 must match the check in onActivityResult, or an approved
                // delete is never completed.
                startIntentSenderForResult(it, 4153, null, 0, 0, 0,null)

            }
        }
        mViewModel.isForDelete.observe(viewLifecycleOwner) {it1->
            when(it1){
                true ->{
                    // Asks the media scanner to rescan the external storage root, so the removed
                    // file drops out of media queries.
                    MediaScannerConnection.scanFile(
                        context, arrayOf(
                            Environment.getExternalStorageDirectory().toString()
                        ), null, null
                    )
                    try {


                        // With an empty audioList this throws IndexOutOfBoundsException, which the
                        // catch below swallows, and the screen stays open.
                        val  item = audioList[0]

                        val updatedAudio = Audio(
                            autoId = 0,
                            id = item.id,
                            title = item.title,
                            artist = item.artist,
                            artistId = item.artistId,
                            duration = item.duration,
                            path = item.path,
                            albumName = item.albumName,
                            albumId = item.albumId,
                            isFavourite = item.isFavourite,
                            playlist_id = item.playlist_id
                        )


                        val bundle = Bundle()
                        bundle.putSerializable(EXTRA_LONG_VALUE,audioList[0])
                        mActivity?.supportFragmentManager?.setFragmentResult(musicDataKey2, bundle)


                        // Order: the result is set first, then the database row goes, then the
                        // screen pops, so the listener gets the song before navigation.
                        mViewModel.deleteSongFromDb(item)
                        findNavController().popBackStack()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                else -> {

                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        getPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an approved delete request continues. DEFAULT_SETTINGS_REQ_CODE is the return from
        // the app settings screen opened by the allow button, so the permission is checked again
        // there.
        if(resultCode== Activity.RESULT_OK && requestCode == 4153){
            val audio = audioList[0]
            // result is null when urinew or mActivity is null, and it is Unit when deleteAudioFile
            // throws, because the catch branch yields printStackTrace's Unit. Only a true return
            // from deleteAudioFile passes the check below.
            var result =mViewModel.urinew?.let {
                mActivity?.let { it1 ->
                    try {
                        AppUtils.deleteAudioFile(it1, it)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            if(result==true){
              val bundle=Bundle().also {
                  it.putSerializable(EXTRA_LONG_VALUE,audioList[0])
              }
                mActivity?.supportFragmentManager?.setFragmentResult(musicDataKey2, bundle)
                mViewModel.deleteSongFromDb(audio)
               findNavController().popBackStack()

            }

        }else if(requestCode==AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            getPermission()
        }
    }

    override fun onPermissionsGranted() {
        AppOpenManager.setShowingAd(false)
        // Stays null if the fragment is detached, and then the collect below does nothing.
        flow=mActivity?.let { activity ->
            mViewModel.getAudios(activity.contentResolver)
        }
        // Collection lives as long as the fragment's lifecycleScope. Each emission rebuilds the
        // adapter from scratch rather than updating the old one.
        lifecycleScope.launch {

            flow?.collect {
                if (it.isEmpty()) {
                    binding?.noMusic?.visibility = View.VISIBLE
                } else {
                    binding?.noMusic?.visibility = View.GONE
                }
                audioWeakrefrence.setObjectaudio(it)

                songsAdapter = mActivity?.let { it1 ->
                    SongsAdapter(
                        it as ArrayList<Audio>,
                        this@MusicPickerFragment,
                        false,
                        it1
                    )
                }
                binding?.musicRv?.adapter = songsAdapter
                binding?.musicRv?.findViewById<ImageView>(R.id.songOptions)?.visibility = View.GONE

            }
        }

        // Hidden straight away rather than inside collect, so the permission panel disappears
        // before the first list arrives.
        binding?.permission?.visibility = View.GONE


    }


    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        AppOpenManager.setShowingAd(false)
        // Hides the empty-list message so only the permission panel shows.
        binding?.noMusic?.visibility = View.GONE
        binding?.permission?.visibility = View.VISIBLE
    }


    private fun backNavigation() {
        findNavController().popBackStack()
    }


    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onAudioDelete(item: Audio) {
        TODO("Not yet implemented")
    }

    override fun onRenameAudio(item: Audio) {
        TODO("Not yet implemented")
    }

    override fun sendToFavourite(item: Audio) {
        TODO("Not yet implemented")
    }

    override fun onOptionsClicked(
        context: Context,
        anchorView: View,
        position: Int,
        list: List<Audio>
    ) {
        TODO("Not yet implemented")
    }


    override fun onSongClicked(position: Int, list: List<Audio>) {

        // A player still in picture-in-picture is closed, with its task removed, before the tapped
        // song is handled.
        if(PlayerVideoActivity.instance!=null && PlayerVideoActivity.isPipMode){
            PlayerVideoActivity.instance?.finishAndRemoveTask()
        }
        try {
            AppUtils.firebaseUserAction("onSongClicked_MusicPickerFragment", "MusicPickerFragment")


            val item = list[position]

            // Only Q and later take the move-then-delete route. Older versions skip both the file
            // move and the media-store deletion.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                audioList.clear()
                audioList.add(item)

                var normeliaVaultFile=File(this.mActivity?.filesDir,"NormeliaVault")
                // The target path is filesDir/NormeliaVault/<title>, a '/' in the title as '_'.
                var destinationfile= File(normeliaVaultFile,item.title.replace('/', '_'))
                mActivity?.let {
                    // The trailing lambda receives whether the move succeeded. On false nothing
                    // further happens and the screen stays open.
                    mViewModel.moveFile(
                        it,
                        Uri.parse(originalPath), Uri.parse(item.path), destinationfile) {
                        if(it){

                                // once the file is moved, remove the original from the media store
                                lifecycleScope.launch(Dispatchers.Main) {

                                    mActivity?.let { it1 ->
                                        mViewModel.deleteSong(Uri.parse(item.path), it1)
                                    }
                                }



                        }
                    }
                }

            }else {

                // Below Q there is no file move, so the song is returned under musicDataKey and
                // leaves the database right away.
                val bundle=Bundle().also {
                    it.putSerializable(EXTRA_LONG_VALUE,item)
                }
                mActivity?.supportFragmentManager?.setFragmentResult(musicDataKey, bundle)

                mViewModel.deleteSongFromDb(item)
                findNavController().popBackStack()
            }

        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }  catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
