/*
 * Home screen fragment that gates its entry buttons behind a video-storage permission, shows a
 * horizontal strip of watch history and lets the user clear that history. The layout's click
 * variable is bound to the activity-scoped MainActivityViewModel, whose buttonClick LiveData
 * starts the permission check; once the permission is held or granted, moveToNext reads the stored
 * position and navigates. Permission results arrive in onRequestPermissionsResult and are handed
 * to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied. The list from
 * VideosViewModel is cached in historyList so a tapped card can pass the whole list to the player.
 * mActivity is set in onAttach and cleared in onDetach, and onViewCreated skips all setup while it
 * is null.
 */
package com.caldarel.hdvideoplayer.ui.fragments

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.adapter.HomeNewWatchHistoryRecyclerView
import com.caldarel.hdvideoplayer.constent.setSplash
import com.caldarel.hdvideoplayer.constent.setVideosHistoryList
import com.caldarel.hdvideoplayer.data.local.Entities
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel
import com.caldarel.hdvideoplayer.databinding.HomeNewFragmentDataBinding
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppOpenManager
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.PermissionsUtils
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class HomeNewFragment : Fragment(), HomeNewWatchHistoryRecyclerView.OnHomeHistoryCardClickListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is set in
     * onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    private var binding: HomeNewFragmentDataBinding? = null
    var mActivity: FragmentActivity? = null

    /**
     * Asked for below API 33 (TIRAMISU); PERMISSIONS2 replaces it from API 33 on.
     */
    private val PERMISSIONS = arrayOf(
        READ_EXTERNAL_STORAGE
    )
    private val PERMISSIONS2 = arrayOf(
        READ_MEDIA_VIDEO
    )

    private val viewModel: MainActivityViewModel by activityViewModels()
    private val videosViewModel: VideosViewModel by activityViewModels()
    /**
     * Updated on each history emission before the adapter is rebuilt, so onImageClick hands the
     * player the same list the strip shows.
     */
    private var historyList: List<Entities> = emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held past onDestroyView.
        binding = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSplash(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle rather than the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       mActivity?.let {
           AppUtils.firebaseUserAction("onViewCreated_HomeFragment", "HomeFragment")
           binding?.click = viewModel
           checkPermissionAfterBtnClick()
           buttonsClicksListeners()
           handlingBackPress()
           // Each emission builds a fresh layout manager and adapter instead of updating the
           // existing ones.
           videosViewModel.historyList.observe(viewLifecycleOwner) { list ->
               historyList = list
               binding?.recyclerHistory?.layoutManager =
                   LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
               binding?.recyclerHistory?.adapter = HomeNewWatchHistoryRecyclerView(list, this)
           }
           // ads preload
           lifecycleScope.launch {
               // Started from the fragment's lifecycle scope with the attached activity, so the
               // interstitial is loading before any button needs it.
               AdUtils.loadInterstitial(it)
           }

       }

        }
    /**
     * Observes the shared buttonClick flag and acts only on true; because LiveData delivers its
     * current value to a new observer, a flag still true when the view is recreated runs the check
     * again, and moveToNext then does nothing if the position is already null.
     */
    private fun checkPermissionAfterBtnClick(){
        lifecycleScope.launch {
            viewModel.buttonClick.observe(viewLifecycleOwner) { buttonClick ->
                if (buttonClick) {

                    // API 33 and above use READ_MEDIA_VIDEO, older versions READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (mActivity != null && EasyPermissions.hasPermissions(mActivity!!, *PERMISSIONS2)) {
                            moveToNext()
                        } else {
                            // The ad flag is raised before the system dialog opens; it is lowered
                            // again in onPermissionsGranted or on permanent denial.
                            AppOpenManager.setShowingAd(true)
                            // All requests use code 124; EasyPermissions routes the result back
                            // through onRequestPermissionsResult to this fragment's callbacks.
                            EasyPermissions.requestPermissions(
                                this@HomeNewFragment,
                                getString(R.string.rationale_permissions),
                                124,
                                *PERMISSIONS2
                            )
                        }
                    }else{
                        if (mActivity != null && EasyPermissions.hasPermissions(mActivity!!, *PERMISSIONS)) {
                            moveToNext()
                        } else {
                            AppOpenManager.setShowingAd(true)
                            EasyPermissions.requestPermissions(
                                this@HomeNewFragment,
                                getString(R.string.rationale_permissions),
                                124,
                                *PERMISSIONS
                            )
                        }
                    }
                }
            }
        }
    }
    fun moveToNext(){
        // Position 0 opens the video home, position 1 streaming. The position is set back to null
        // first, so a later grant does not repeat the click. Other values are ignored.
        val position = viewModel.getMPosition()
        if (position==0) {
            viewModel.setMPosition(null)
            openDestination(R.id.homeFragment)
        }else if(position==1) {
            // from streaming button click
            viewModel.setMPosition(null)
            AppUtils.firebaseUserAction("StreamingBtnCLicked_HomeFragment", "HomeFragment")
            openDestination(R.id.streamingFragment)
        }
    }

    /**
     * Navigation errors, such as a destination not reachable from the current one, are caught and
     * printed instead of crashing.
     */
    private fun openDestination(destinationId: Int) {
        try {
            findNavController().navigate(destinationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handlingBackPress() {
        // The dispatcher takes callbacks on the main thread only.
        lifecycleScope.launch {
            val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Looks at the nav host's first child fragment to decide whether this fragment
                    // is on top.
                    val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host)
                    val fragmentList = navHostFragment?.childFragmentManager?.fragments
                    val topFragment = fragmentList?.get(0)
                    // When this fragment is on top the callback still consumes the press and does
                    // nothing, so back does not leave the home screen; otherwise the back stack is
                    // popped.
                    if (topFragment!=this@HomeNewFragment){
                        findNavController().popBackStack()
                    }
                }
            }
            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed and a new one is added on the next onViewCreated.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }
    private fun buttonsClicksListeners() {
        binding?.menuIcon?.setOnClickListener {

        }
        // Opens a store listing with an ACTION_VIEW intent; if no activity can handle it,
        // startActivity throws and a toast is shown.
        binding?.bottomAd?.setOnClickListener {
            try {

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.bpva.firetext.photoframes.photoeffects")
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
        // Shows a custom confirmation dialog; the close icon only dismisses it, and only the ok
        // icon deletes.
        binding?.deleteAllHistory?.setOnClickListener {
            val builder = AlertDialog.Builder(mActivity)
            val inflater: LayoutInflater = layoutInflater

            val dialogLayout: View =
                inflater.inflate(R.layout.delete_history_alert_dialog_layout, null)
            builder.setView(dialogLayout)

            val alertDialog: AlertDialog = builder.create()
            //remove background of alertDialog
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            val closeBtn = dialogLayout.findViewById<ImageView>(R.id.imageView6)
            val okBtn = dialogLayout.findViewById<ImageView>(R.id.okButton)
            closeBtn.setOnClickListener {
                alertDialog.dismiss()
            }
            okBtn.setOnClickListener {
                // The deletion runs in the fragment's scope, and the dialog is dismissed only
                // after deleteAllDataFromDb returns.
                lifecycleScope.launch {
                    viewModel.deleteAllDataFromDb()
                    alertDialog.dismiss()
                }
            }
        }

    }

    fun isValidUrl(url: String): Boolean {
        val isValid = try {
            val u = URL(url)
            true
        } catch (e: MalformedURLException) {
            false
        }
        return isValid
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept as a field so the later lifecycle callbacks and listeners can test it for null
        // instead of calling requireActivity.
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /** The "more" tile of the strip opens the video home, whose History tab lists everything. */
    override fun imageTopText() {
        openDestination(R.id.homeFragment)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }



    /** Plays the watch history from the tapped entry on. */
    override fun onImageClick(position: Int, url: String) {
        mActivity?.let { activity ->
            val bundle = Bundle()
            // The tapped position goes in as a string under "id", and the history flag marks the
            // playback as coming from history rather than a live uri.
            bundle.putString("id", position.toString())
            bundle.putBoolean("isliveuri", false)
            bundle.putString("uri", "")
            bundle.putBoolean("ishistory", true)
            bundle.putString("fragmentName", "History")
            // The cached list is stored before the player starts so the player can read the full
            // history.
            setVideosHistoryList(historyList)
            startActivity(Intent(activity, PlayerVideoActivity::class.java).putExtras(bundle))
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Clears the flag raised before the request, then continues to the button's destination.
        AppOpenManager.setShowingAd(false)
        moveToNext()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        lifecycleScope.launch {
            // Check whether the user denied any permission and checked "Never ask again"
            if (EasyPermissions.somePermissionPermanentlyDenied(
                    this@HomeNewFragment,
                    perms
                )
            ) {
                // If so, launch the app settings dialog
                AppSettingsDialog.Builder(this@HomeNewFragment).build()
                    .show()
                // The settings dialog ends the request loop, so the ad flag is lowered here.
                AppOpenManager.setShowingAd(false)
            } else {
                // Permissions are checked again through PermissionsUtils before asking, so a grant
                // made by other means still proceeds.
                if (mActivity != null && PermissionsUtils.hasPermissions(mActivity!!)) {
                    moveToNext()
                } else {
                    // An ordinary denial asks again with the same request code, so each further
                    // refusal returns here until the user grants or denies permanently.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        EasyPermissions.requestPermissions(
                            this@HomeNewFragment,
                            getString(R.string.rationale_permissions),
                            124,
                            *PERMISSIONS2
                        )
                    }else{
                        EasyPermissions.requestPermissions(
                            this@HomeNewFragment,
                            resources.getString(R.string.str_request_permissions),
                            124,
                            *PERMISSIONS
                        )
                    }
                }
            }
        }
    }

}
