/*
 * Handles a pick from the video option sheet: the sheet is dismissed, then the position chooses
 * sharing, deleting, adding to a playlist or showing details for the one video it was built with.
 * Positions other than 0 to 3 only dismiss the sheet.
 */
package com.caldarel.hdvideoplayer.ui.videos

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.ui.allvideo.VideoInfoBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.allvideo.VideoOptionBottomSheetFragment
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.CreateNewPlaylistBottomsheet
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.io.File
import kotlinx.coroutines.launch

class VideoOptionListener (
    private val dg :VideoOptionBottomSheetFragment?,
    private val fragment: VideosFragment,
    private val item: Video
) : VideoOptionBottomSheetFragment.OptionSelectedListener{
    override fun onOptionSelected(selectedPosition: Int) {
        dg?.dismiss()

        when (selectedPosition) {
            0 -> {

                // Sharing happens only when the activity, the content URI and a resolved file path
                // are all present; otherwise the pick is dropped silently.
                fragment.mActivity?.let { act ->
                    val path = item.contentUri?.let { AppUtils.getFilePathFromContentUri(it, act) }
                    path?.let {
                        val videoFile = File(it)
                        fragment.shareVideo(videoFile)
                    }
                }
            }
            1 -> {

                fragment.lifecycleScope.launch {
                    fragment.deleteVideoEntry(item)

                }
            }

            2 -> {
                val bock = CreateNewPlaylistBottomsheet()
                val args = Bundle()
                // Both sheets receive the video under the key "video" as a Serializable extra.
                args.putSerializable("video", item)
                bock.arguments = args
                bock.show(fragment.parentFragmentManager, "")
            }
            3 -> {
                val videoBottomSheet = VideoInfoBottomSheetFragment()
                videoBottomSheet.arguments = Bundle().apply { putSerializable("video", item) }
                // Details go on the activity's fragment manager, while the playlist sheet above
                // uses the fragment's parent manager.
                videoBottomSheet.show(
                    fragment.requireActivity().supportFragmentManager,
                    videoBottomSheet.tag
                )
            }
        }
    }

}
