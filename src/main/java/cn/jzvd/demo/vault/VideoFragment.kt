/*
 * Shows the videos kept in the vault and plays a tapped one in the VideoView on the same screen.
 * The list loads in a coroutine bound to the view lifecycle. Both play and the pause/resume button
 * drive that one VideoView and keep the button's label in step with it. The floating button opens
 * the folder list.
 */
package cn.jzvd.demo.vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentVideoBinding
import app.vault.SavedVideo
import app.vault.VideoStorageHelper
import com.bpva.video.player.free.R
import java.io.File
import kotlinx.coroutines.launch

/** The locked videos: tap one to play it below the list, pause and resume it; the add button picks more from a folder. */
class VideoFragment : Fragment() {
    private lateinit var binding: FragmentVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backbtn.setOnClickListener { requireActivity().onBackPressed() }
        binding.videoFloatingAb.setOnClickListener { findNavController().navigate(R.id.action_videoFragment_to_foldersFragment) }
        binding.pauseResumeButton.setOnClickListener {
            // Toggles on what the view reports now, then reads isPlaying again, so the label names
            // the action the next tap will take, e.g. pausing shows resume.
            if (binding.videoView.isPlaying) binding.videoView.pause() else binding.videoView.start()
            binding.pauseResumeButton.setText(if (binding.videoView.isPlaying) R.string.pause else R.string.resume)
        }
        binding.videoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // The empty-state image and the adapter both wait for this result, so an empty list
            // shows the image and no rows.
            val videos = VideoStorageHelper.getVideosFromNoMediaFolder(requireContext())
            binding.novideoIv.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
            binding.videoRecyclerView.adapter = RowAdapter(videos, { File(it.videoPath).name }, ::play)
        }
    }

    /**
     * The player and its button stay hidden until the first pick; picking again replaces the path
     * and restarts playback from the new file.
     */
    private fun play(video: SavedVideo) {
        binding.videoView.visibility = View.VISIBLE
        binding.pauseResumeButton.visibility = View.VISIBLE
        binding.videoView.setVideoPath(video.videoPath)
        binding.videoView.start()
        // Set directly instead of being read from isPlaying, because playback was just started.
        binding.pauseResumeButton.setText(R.string.pause)
    }
}
