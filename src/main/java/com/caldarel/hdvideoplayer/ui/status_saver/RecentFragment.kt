/*
 * Shows the recent status videos and gets read access to the statuses folder first when it is
 * missing. StatusViewModel posts the list into statuses, and show turns null into the allow button
 * and an empty list into the empty message. Each grant path ends by calling loadRecent again, and
 * onResume reloads every time the screen returns. The top-level playStatus and shareStatus helpers
 * are shared with the saved-status screen.
 */
package com.caldarel.hdvideoplayer.ui.status_saver

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.databinding.StatusVideoBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import dagger.hilt.android.AndroidEntryPoint

/**
 * The recent WhatsApp status videos. Until the statuses folder can be read, the allow button asks
 * for it: the folder itself from Android 11, the storage permission before.
 */
@AndroidEntryPoint(Fragment::class)
class RecentFragment : Hilt_RecentFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that may run without a view checks
     * it first.
     */
    private var binding: StatusVideoBinding? = null
    private val viewModel: StatusViewModel by viewModels()

    /**
     * Launchers must be registered before the fragment starts, so this is a field initializer. A
     * cancelled picker gives null and nothing happens.
     */
    private val openStatusFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { tree ->
        tree?.let {
            // The read grant is persisted because grantedTree accepts the stored tree only while
            // it appears among the persisted permissions.
            requireContext().contentResolver
                .takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The tree is stored before loadRecent runs, because loadRecent reads it back from
            // preferences.
            viewModel.rememberTree(requireContext(), it)
            viewModel.loadRecent(requireContext())
        }
    }

    /**
     * The result is ignored. On denial, loadRecent still finds no readable folder and posts null,
     * so the allow button stays.
     */
    private val askStorage = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.loadRecent(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StatusVideoBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.back?.setOnClickListener { findNavController().popBackStack() }
        binding?.permission?.setOnClickListener { requestAccess() }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.statuses.observe(viewLifecycleOwner) { show(it) }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up new statuses and any grant made while the screen was
        // away.
        viewModel.loadRecent(requireContext())
    }

    private fun requestAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The folder's document uri is only the picker's starting point; the user still has to
            // confirm that folder.
            openStatusFolder.launch(
                DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents", StatusViewModel.STATUS_DOCUMENT
                )
            )
        } else {
            askStorage.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /** A null list means no access yet; an empty one shows the empty message. */
    private fun show(items: List<StatusItem>?) {
        val binding = binding ?: return
        binding.prgressBarVideo.visibility = View.GONE
        // The allow button shows only for null. A null list also shows the empty message, an empty
        // list shows only the message, and a non-empty list shows neither.
        binding.permission.visibility = if (items == null) View.VISIBLE else View.GONE
        val empty = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.folderImage.visibility = empty
        binding.messageTextVideo.visibility = empty
        binding.detail.visibility = empty
        // A new adapter is built for every emission, with the save button shown.
        binding.recyclerViewVideo.adapter = StatusAdapter(
            items.orEmpty(), true,
            onPlay = { playStatus(viewModel, items.orEmpty(), it) },
            onSave = { item ->
                val context = requireContext()
                Thread {
                    // save copies the file while blocking, so it runs on a plain thread. context
                    // was captured earlier, so requireContext is not called after a detach.
                    val saved = viewModel.save(context, item)
                    // activity is null once the fragment is detached, and then no toast is shown.
                    activity?.runOnUiThread {
                        Toast.makeText(
                            context,
                            if (saved != null) R.string.video_saved else R.string.something_went_wrong_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }.start()
            },
            onShare = { shareStatus(it) },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** Plays the list from position in the player, which hides delete and shares through status. */
internal fun Fragment.playStatus(viewModel: StatusViewModel, items: List<StatusItem>, position: Int) {
    // A position outside the list, such as -1 from an unbound holder, returns without doing
    // anything.
    val item = items.getOrNull(position) ?: return
    // Set before the player starts so the player's own view model can read it.
    viewModel.status = item
    // Each id is the item's index, so the "id" extra, which is the position, matches the entry the
    // player opens first.
    setVideolistglobal(items.mapIndexed { index, status ->
        Video(
            id = index.toLong(),
            contentUri = status.documentFile.uri,
            title = status.documentFile.name,
            date = status.documentFile.lastModified(),
            size = status.documentFile.length(),
            orignalpath = status.file?.absolutePath.orEmpty(),
        )
    })
    val intent = Intent(requireActivity(), PlayerVideoActivity::class.java).putExtras(Bundle().apply {
        putString("id", position.toString())
        putBoolean("isliveuri", false)
        putString("uri", "")
        putString("fragmentName", "Status")
    })
    startActivity(intent)
}

internal fun Fragment.shareStatus(item: StatusItem) {
    val uri = item.file?.let {
        // A file path gets a FileProvider uri; Android 11 items have no file and share their
        // document uri as is.
        FileProvider.getUriForFile(requireContext(), "com.bpva.video.player.free.provider", it)
    } ?: item.documentFile.uri
    // The read-grant flag lets the receiving app open the shared uri.
    val share = Intent(Intent.ACTION_SEND).setType("video/mp4")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(share, getString(R.string.share_video)))
}
