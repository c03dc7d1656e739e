/*
 * Lists the folders that hold videos known to the media store and opens a folder's contents screen
 * when one is tapped. The lookup runs on the IO dispatcher inside a coroutine bound to the view's
 * lifecycle, and its result both fills the list and toggles the empty-state view.
 */
package cn.jzvd.demo.vault

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bpva.video.player.free.R
import com.caldarel.hdvideoplayer.databinding.FragmentFolderBinding
import folders.FolderContentArgs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The folders that hold videos; tapping one shows its videos to lock. */
class FoldersFragment : Fragment() {
    private lateinit var binding: FragmentFolderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.folderRv.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the path column is read. Each path is cut down to its parent folder, and the
            // sorted set drops repeats, so ten videos in one folder give one row. A null cursor
            // yields an empty list.
            val folders = withContext(Dispatchers.IO) {
                requireContext().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Video.Media.DATA), null, null, null)?.use { cursor ->
                    generateSequence { if (cursor.moveToNext()) File(cursor.getString(0)).parent else null }.toSortedSet().toList()
                }.orEmpty()
            }
            binding.noVideos.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
            binding.folderRv.adapter = RowAdapter(folders, { File(it).name }) {
                // The full path gets a trailing slash before it is passed on, e.g. /sdcard/Movies
                // becomes /sdcard/Movies/, while the row shows only Movies.
                findNavController().navigate(R.id.action_foldersFragment_to_foldersContentFragment, FolderContentArgs("$it/").toBundle())
            }
        }
    }
}
