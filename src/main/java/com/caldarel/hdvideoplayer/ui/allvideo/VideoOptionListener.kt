/*
 * Handles a choice from the video options bottom sheet: the sheet is dismissed first, then the
 * index picks the action. 0 shares the video's file, resolved from its content URI; 1 deletes the
 * video and its database record; 2 opens the playlist sheet and 3 the info sheet, each given the
 * video in a bundle under "video". Any other index only dismisses the sheet.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.CreateNewPlaylistBottomsheet
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import java.io.File
import kotlinx.coroutines.launch

class VideoOptionListener(
    private val dg: VideoOptionBottomSheetFragment?,
    private val fragment: AllVideoFragment,
    private val item: Video
) : VideoOptionBottomSheetFragment.OptionSelectedListener {
    override fun onOptionSelected(selectedPosition: Int) {
        dg?.dismiss()
        when (selectedPosition) {
            0 -> {
                fragment.mActivity?.let { activity: FragmentActivity ->
                    item.contentUri?.let { uri ->
                        val filePath = AppUtils.getFilePathFromContentUri(uri, activity)
                        // Sharing needs a real file path, so if the URI cannot be resolved to one,
                        // nothing is shared.
                        filePath?.let { path ->
                            val file = File(path)
                            fragment.shareVideo(file)
                        }
                    }
                }
            }

            1 -> {
                fragment.lifecycleScope.launch {
                    // The title is stored on the fragment before deletion, because the list
                    // observer later reads it to remove the database row once the list changes.
                    fragment.tempTitle = item.title.toString()
                    item.contentUri?.let { uri ->
                        fragment.mActivity?.let { activity: FragmentActivity ->
                            fragment.deleteVideoPermanently(uri, activity)
                        }
                    }
                    // The database record is removed even when the URI is null or the activity is
                    // gone; its url is the string form of the URI, "null" when absent.
                    val viewHistoryEntity = Entities(
                        name = item.title,
                        duration = item.duration,
                        url = item.contentUri.toString()
                    )

                    fragment.mViewmodel.deleteSongFromDb(viewHistoryEntity)
                }
            }

            2 -> {
                val bottomSheetFragment = CreateNewPlaylistBottomsheet()
                // Create the bundle
                val bundle = Bundle()
                bundle.putSerializable("video", item)
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(fragment.parentFragmentManager, "")
            }

            3 ->{
                // Show the VideoInfoBottomSheetFragment
                val bottomSheetFragment = VideoInfoBottomSheetFragment()
                val bundle = Bundle()
                bundle.putSerializable("video", item)
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(fragment.parentFragmentManager, "")
            }

        }
    }

}
