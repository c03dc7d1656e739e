/*
 * Shows a bottom sheet with the details of one Audio passed in the "audio" argument. Title,
 * artist, album and path are written at once, while size, date added and a missing album name are
 * looked up through SongsUtil on the IO dispatcher and written into the bound views when each
 * result returns. mActivity is set in onAttach and cleared in onDetach, and both the immediate
 * fill and the lookups run only while it is non-null. The OK button dismisses the sheet.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.menuBottomSheet

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentAudioInfoBottomSheetBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.SongsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileInfoBottomSheet : BottomSheetDialogFragment() {
    private var audio: Audio? = null
    var binding: FragmentAudioInfoBottomSheetBinding? = null
    var mActivity: FragmentActivity? = null
    var songSize:String?=""
    var dateAdded:String?=""
    var albumName:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "audio" argument must be present and must be an Audio, because the non-null cast
        // throws otherwise.
        audio = arguments?.getSerializable("audio") as Audio
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAudioInfoBottomSheetBinding.inflate(inflater, container, false)?.apply {
            // Makes the data binding follow this fragment's lifecycle.
            lifecycleOwner = this@FileInfoBottomSheet
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audio?.let {
            // launch returns at its first suspension, so setUi writes its values before the
            // lookups finish, and the lookups' later writes win.
            getSongSizeAndDate(it)
            setUi(it)
        }
        setClickListners()
    }

    private fun getSongSizeAndDate(item: Audio){
        mActivity?.let {
            lifecycleScope.launch {
                // Only an empty album name triggers the lookup, and a null result becomes "".
                if(item.albumName.equals("")){
                    albumName = getAlbumNameByUri(it, item.path) ?: ""
                    binding?.AlbubDetail?.text = albumName
                }
                songSize = getSongSize(it, item.path)
                binding?.SizeDetail?.text = songSize
                dateAdded = getDateAddedOfSong(it, item.path)
                binding?.DateDetail?.text = dateAdded
            }
        }

    }

    private fun setUi(item:Audio){
        mActivity?.let {
            // item.path is parsed as a Uri and resolved to the path that is shown.
            val path = AppUtils.getPathFromUri(it, Uri.parse(item.path))
                binding?.apply {
                    requireView().findViewById<TextView>(R.id.title_detail).text = item.title
                    // The album the song carries; the lookup fills it in for songs without one.
                    AlbubDetail.text = item.albumName
                    ArtistDetail.text = item.artist
                    requireView().findViewById<TextView>(R.id.Path_detail).text = path
                }
        }
    }

    private fun setClickListners() {
        binding?.okbtn?.setOnClickListener { dismiss() }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so the lookups and setUi have a Context, and only used while attached.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so nothing later uses an activity this sheet no longer belongs to.
        mActivity = null
    }
    private suspend fun getAlbumNameByUri(context: Context, songUri: String): String? {
        val uri = Uri.parse(songUri)
        // The query runs off the main thread, and the result comes back on the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            uri?.let {
                SongsUtil.getAlbumName(context, it)
            }
        }
    }

    suspend fun getSongSize(context: Context, songUri: String): String? {
        val uri = Uri.parse(songUri)
        // Same pattern as the album lookup, but for the file size.
        return withContext(Dispatchers.IO) {
            uri?.let {
                SongsUtil.getSongSize(context, it)
            }
        }
    }
    suspend fun getDateAddedOfSong(context: Context, songUri: String): String? {
        val uri = Uri.parse(songUri)
        // Same pattern again, for the date the song was added.
        return withContext(Dispatchers.IO) {
            uri?.let {
                SongsUtil.getSongDateAdded(context, it)
            }
        }
    }
}
