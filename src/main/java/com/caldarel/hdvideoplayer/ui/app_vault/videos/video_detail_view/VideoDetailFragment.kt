/*
 * Shows one vault video from its navigation argument and lets the user play, unlock, inspect,
 * delete or share it. onCreateView reads the VideoEntity from the arguments before clickListeners
 * binds the name, the Glide thumbnail and the button handlers, so that order matters. Play puts a
 * one-item Video list through setVideolistglobal and starts PlayerVideoActivity. Unlock and delete
 * go through AppVaultViewModel and then pop the back stack. Share opens a chooser through an
 * activity-result launcher, and an OK result leads to the pin unlock screen, with isVideoShared
 * and onPause as the backup path.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.videos.video_detail_view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.setVideolistglobal
import com.caldarel.hdvideoplayer.data.local.VideoEntity
import com.caldarel.hdvideoplayer.databinding.FragmentVideoDetailBinding
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService
import com.caldarel.hdvideoplayer.ui.videos.model.Video
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.formatVideoSize
import com.caldarel.hdvideoplayer.utils.getVideoResolution

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

@AndroidEntryPoint(Fragment::class)
class VideoDetailFragment : Hilt_VideoDetailFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so the calls guarded by mActivity?. or a null check
     * do nothing while the fragment is detached.
     */
    var mActivity: FragmentActivity? = null
    /**
     * Registered in onCreateView, so shareCompat can launch it only after the view has been
     * created.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned from the navigation arguments in onCreateView and read by every button handler.
     */
    private lateinit var videoEntity: VideoEntity
    /**
     * Nulled in onDestroyView, which is why each view access goes through a safe call.
     */
    private var binding: FragmentVideoDetailBinding? = null
    private val args: VideoDetailFragmentArgs by navArgs()
    private val viewModel: AppVaultViewModel by viewModels()
    /**
     * Set true when a share returns OK and cleared once navigation to the pin unlock screen
     * succeeds, whether here or in onPause.
     */
    private var isVideoShared: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        // This must run before clickListeners, which reads displayName and newPath straight away.
        videoEntity = args.videoEntity
        binding?.lifecycleOwner = this
        AppUtils.getMain(mActivity).hidebottombar()
        clickListeners()

        // On RESULT_OK the flag is raised before navigating and cleared only after navigate
        // returns. If navigate throws, the flag stays true and the next onPause retries the
        // navigation.
        shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isVideoShared = true
                try {
                    mActivity?.findNavController(R.id.nav_host)?.navigate(R.id.action_videoDetailFragment_to_pinUnlockFragment)
                    isVideoShared = false
                } catch (e: Exception) {
                    Log.e("TAG", "nextNavigateTo: ${e.message}")
                    e.printStackTrace()
                }
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_VideoDetailFragment", "VideoDetailFragment")

        // The list is created once per view and cleared on each click, so it never holds more than
        // one video.
        val lstDuration = ArrayList<Video>()
        binding?.btnPlayVideo?.setOnClickListener {
            // A player running in picture-in-picture is closed first, so the new start opens a
            // fresh player.
            if (PlayerVideoActivity.instance != null && PlayerVideoActivity.isPipMode) {
                PlayerVideoActivity.instance?.finishAndRemoveTask()
            }
            checkInitialization()
            // A Video is built only when id, duration, date and size are all non-null. If, for
            // example, duration is null, obj is null and an empty list is handed to
            // setVideolistglobal.
            val obj = videoEntity.id?.let { id ->
                videoEntity.duration?.let { duration ->
                    videoEntity.date?.let { date ->
                        videoEntity.size?.let { size ->
                            Video(id,
                                videoEntity.newPath?.toUri(),videoEntity.displayName,duration,date,size.toLong(),
                                null)
                        }
                    }
                }
            }
            lstDuration.clear()
            if (obj != null) {
                lstDuration.add(obj)
            }
            // The extras carry only fixed flags and an id of "0". The video itself is handed over
            // through setVideolistglobal.
            setVideolistglobal(lstDuration)
            val bundle = Bundle()
            bundle.putString("id", "0")
            bundle.putBoolean("isliveuri", false)
            bundle.putString("fragmentName", "")
            bundle.putString("uri", "")
            bundle.putBoolean("isValut", true)

            val i = Intent(mActivity, PlayerVideoActivity::class.java)
            i.putExtras(bundle)
            startActivity(i)
        }
    }

    /**
     * Asks a running AudioPlayerService to release its media session before video playback starts.
     * Any exception is printed and not rethrown, so the play click still goes on.
     */
    fun checkInitialization() {
        try {
            if (AudioPlayerService.isServiceRunning) {
                val intent = Intent(context, AudioPlayerService::class.java).apply {
                    action= "releaseMediaSession"
                }
                mActivity?.startService(intent)
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // isVideoShared stays true only when the result callback could not navigate, so the
            // next pause redirects to the pin unlock screen once and clears it.
            if (isVideoShared) {
                isVideoShared = false
                mActivity?.findNavController(R.id.nav_host)?.navigate(R.id.action_videoDetailFragment_to_pinUnlockFragment)
            }
        } catch (e: Exception) {
            Log.e("TAG", "nextNavigateTo: ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Besides setting listeners, this fills in the title and loads the thumbnail from newPath.
     */
    private fun clickListeners() {
        binding?.backNavigation?.setOnClickListener { backNavigation() }
        binding?.tvName?.text = videoEntity.displayName
        mActivity?.let { activity ->
            binding?.ivVideo?.let { ivVideo ->
                Glide.with(activity)
                    .load(videoEntity.newPath)
                    .into(ivVideo)
            }
        }

        binding?.btnUnlock?.setOnClickListener { unLockVideo() }
        binding?.btnDetail?.setOnClickListener { showItemInfoDialog() }
        binding?.btnDelete?.setOnClickListener { deleteVideoPermanently() }
        binding?.btnShare?.setOnClickListener {
            // With a null newPath the share tap does nothing.
            videoEntity.newPath?.let {newPath ->
                shareCompat(File(newPath))
            }
 }
    }

    @SuppressLint("InflateParams")
    private fun deleteVideoPermanently() {
        // Inflated with no parent because AlertDialog supplies the container, hence the
        // InflateParams suppression.
        val dialogView: View = LayoutInflater.from(mActivity).inflate(R.layout.alert_dailog, null)
        // Initialize dialog views
        val alertMessage = dialogView.findViewById<TextView>(R.id.alertMessage)
        val alertImage = dialogView.findViewById<ImageView>(R.id.alertImage)
        val btnNo = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnYes = dialogView.findViewById<Button>(R.id.btnOk)

        // Set text or other properties
        btnYes.text = getString(R.string.delete)

        alertMessage.text = getString(R.string.do_you_want_to_delete_this)
        alertImage.setImageResource(R.drawable.ci_delete_p)


        val builder = AlertDialog.Builder(mActivity)
        builder.setView(dialogView)
        val dialog = builder.create()



        // Set click listeners
        btnYes.setOnClickListener {
            // The deletion is requested from the view model and the screen is popped right away,
            // without waiting for it to finish.
            viewModel.deleteVideoPermanently(videoEntity)
            backNavigation()
            dialog.dismiss()
        }
        btnNo.setOnClickListener { dialog.dismiss() }

        // Show the dialog
        dialog.show()

    }

    @SuppressLint("InflateParams")
    private fun unLockVideo() {
        val dialogView: View = LayoutInflater.from(mActivity).inflate(R.layout.alert_dailog, null)

        // Initialize the TextViews
        val titleAlert = dialogView.findViewById<TextView>(R.id.alertTitle)
        val messageAlert = dialogView.findViewById<TextView>(R.id.alertMessage)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)

        titleAlert.text = getString(R.string.unlock)
        messageAlert.text =  getString(R.string.files_will_be_moved_to_public)
        btnOk.text = getString(R.string.unlock)


        // Create an AlertDialog using the custom view
        val builder = AlertDialog.Builder(mActivity)
        builder.setView(dialogView)
        val dialog = builder.create()

        // Cancel button action
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // OK button action
        btnOk.setOnClickListener {
            // Restoring is started and then the screen is popped, so the result arrives after this
            // fragment has left.
            restoreVideo(videoEntity)
            backNavigation()
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
        AppUtils.firebaseUserAction("unLockVideo_VaultVideoFragment", "VaultVideoFragment")
    }

    private fun restoreVideo(videoEntity: VideoEntity) {
        val newUri = Uri.fromFile(File(videoEntity.newPath.toString()))
        // The screen is popped before the copy ends: the scan uses the application context, as
        // this fragment's context is gone by then (a null one threw and left the row in place).
        val appContext = requireContext().applicationContext
        // The callback receives whether the restore succeeded. Only on success is a media scan
        // asked for, so failures leave the media store untouched.
        viewModel.restoreVideo(videoEntity, newUri) {success ->
            if (success) {
                // This scans the external storage root path passed in, not the single restored
                // file.
                MediaScannerConnection.scanFile(
                    appContext,
                    arrayOf(Environment.getExternalStorageDirectory().toString()),
                    null,
                    null
                )
            }
        }
        AppUtils.firebaseUserAction("restoreVideo_VaultVideoFragment", "VaultVideoFragment")

    }

    @SuppressLint("InflateParams")
    private fun showItemInfoDialog() {
        val inflater = LayoutInflater.from(mActivity)
        val dialogView = inflater.inflate(R.layout.item_detail_dialog, null)

        val tvName = dialogView.findViewById<TextView>(R.id.tvName)
        tvName.text = videoEntity.displayName

        val tvPath = dialogView.findViewById<TextView>(R.id.tvPath)
        tvPath.text = videoEntity.newPath

        val tvSize = dialogView.findViewById<TextView>(R.id.tvSize)
        // A null size leaves the field empty, since TextView shows null text as empty.
        tvSize.text = videoEntity.size?.let { formatVideoSize(it) }

        val tvResolution = dialogView.findViewById<TextView>(R.id.tvResolution)
        // The resolution is read from newPath only while an activity is attached. Otherwise the
        // field is set to null.
        tvResolution.text = mActivity?.let { getVideoResolution(it,videoEntity.newPath.toString()) }


        val alertDialog = AlertDialog.Builder(mActivity).setView(dialogView).create()

        val btnOk = dialogView.findViewById<TextView>(R.id.btnOk)
        btnOk.setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()

    }

    /**
     * Pops this screen off the navigation stack, so the user returns to the previous destination.
     */
    private fun backNavigation() {
        findNavController().popBackStack()
    }

    private fun shareCompat(videoFile: File) {
        // The flag is reset here so a stale value from an earlier share cannot trigger the pin
        // screen.
        isVideoShared = false
        if (videoFile.exists()) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "video/mp4"
                // FileProvider.getUriForFile throws IllegalArgumentException if no provider with
                // this authority covers the file's path.
                putExtra(Intent.EXTRA_STREAM, mActivity?.let {
                FileProvider.getUriForFile(it, "com.bpva.video.player.free.provider", videoFile)
            })
            }

            // The chooser is launched only while attached. If no activity can handle it, a toast
            // is shown instead.
            if (mActivity != null) {
                try {
                    val shareIntent = Intent.createChooser(shareIntent, "Share video")
                    shareLauncher.launch(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No app available to share video", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // A missing file gets only a toast, and no chooser is opened.
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show()
        }
    }


     override fun onDetach() {
        super.onDetach()
        // Dropping the activity reference here keeps the fragment from holding a detached
        // activity.
        mActivity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, while the fragment instance itself may live on in
        // the back stack.
        binding = null
    }

    companion object {
        private const val REQUEST_CODE_SHARE = 1001
    }
}
