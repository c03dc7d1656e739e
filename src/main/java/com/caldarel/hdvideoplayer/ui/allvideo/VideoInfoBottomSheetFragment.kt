/*
 * Shows a read-only details sheet for one video taken from the fragment arguments. It fills
 * labelled text fields once the view exists and closes on OK. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.caldarel.hdvideoplayer.ui.allvideo

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldarel.hdvideoplayer.databinding.FragmentVideoInfoBottomSheetBinding
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File details of the Video passed under the argument "video": title, duration, size, date added
 * and path.
 */
class VideoInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentVideoInfoBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoInfoBottomSheetBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one that is not a Video, leaves every field at its layout text;
        // only the OK button is still wired.
        val video = arguments?.getSerializable("video") as? Video
        binding?.apply {
            video?.let {
                infoTitle.text = "Title: ${it.title}"
                infoDuration.text = "Duration: ${AppUtils.getDurationString(it.duration)}"
                // formatFileSize picks the unit from the byte count, so for example 1,500,000
                // bytes is shown in MB rather than as raw bytes.
                infoSize.text = "Size: ${Formatter.formatFileSize(requireContext(), it.size)}"
                // MediaStore's DATE_ADDED is in seconds.
                infoDate.text = "Date: " + SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(Date(it.date * 1000))
                // The content URI is turned into a file path when possible. If that gives null,
                // the line falls back to the URI's own text.
                val path = it.contentUri?.let { uri -> AppUtils.getFilePathFromContentUri(uri, requireContext()) }
                infoPath.text = "Path: ${path ?: it.contentUri}"
            }
            okbtn.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed; the ?. calls above cope
        // with the null.
        binding = null
    }
}
