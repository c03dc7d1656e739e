/*
 * Builds the audio home screen: a ViewPager2 holding four child pages (songs, albums, artists,
 * favourites) linked to a tab strip, plus a pro-purchase button, a search button and a settings
 * popup menu. The view is built in onCreateView, and onViewCreated then wires the pager, tabs,
 * search button, menu and view-model observer. The host activity is held in mActivity only between
 * onAttach and onDetach, and every handler checks it before navigating or touching the bottom bar.
 * MainActivityViewModel is shared with the activity and drives the rate-us prompt. showExitDialog
 * counts calls in AppPreference to choose between the rate-us and exit destinations.
 */
package com.caldarel.hdvideoplayer.ui.homeaudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteFragment
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.setIsvideo
import com.caldarel.hdvideoplayer.databinding.FragmentHomeAudioBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel
import com.caldarel.hdvideoplayer.ui.albumb.AlbumFragment
import com.caldarel.hdvideoplayer.ui.artist.ArtistFragment
import com.caldarel.hdvideoplayer.ui.songs.SongsFragment
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.NetworkUtils
import com.caldarel.hdvideoplayer.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The explicit Fragment argument is why the class extends Hilt_HomeAudioFragment rather than
 * Fragment directly, which lets Hilt inject into it.
 */
@AndroidEntryPoint(Fragment::class)
class HomeAudioFragment : Hilt_HomeAudioFragment(), ExitDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroy; the non-null assertions appear only in
     * onCreateView, right after inflation.
     */
    var binding: FragmentHomeAudioBinding? = null
    /**
     * Scoped to the activity, so this is the same instance the activity and its other fragments
     * see.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * Search-category flags are set only for the moment of a search click and are reset right
     * after it.
     */
    var isSong: Boolean = false
    var isAlbum: Boolean = false
    var isArtist: Boolean = false
    var isFavourite: Boolean = false
    /**
     * Non-null only between onAttach and onDetach, so handlers that run after detach skip their
     * work.
     */
    var mActivity: FragmentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsvideo(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeAudioBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        // The bottom bar is shown each time the view is rebuilt, because the navigations away from
        // this screen hide it first.
        mActivity?.let { AppUtils.getMain(it).showbottombar() }
        binding!!.imgPro.setOnClickListener {
            if (mActivity != null) {
                // There are three outcomes: not pro and online navigates to the pro panel, not pro
                // and offline shows an error toast, and anything else shows Already Purchased. A
                // null value is not equal to false, so it also takes the Already Purchased branch.
                if (GlobalValues.isProVersion().value == false) {
                    if (NetworkUtils.isOnline(mActivity!!)) {
                        AppUtils.getMain(mActivity!!).hidebottombar()
                        viewModel.prepareNavigation()
                        // Any exception from navigate is printed and swallowed, so the bottom bar
                        // stays hidden if navigation fails.
                        try {
                            AppUtils.getMain(mActivity!!).navController
                                ?.navigate(R.id.propanel1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        //show toast for internet error
                        ToastUtils.showToast(requireContext(), "Internet connection error")
                    }
                } else {
                    //show already purchased toast
                    ToastUtils.showToast(requireContext(), "Already Purchased")
                }
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onCreateView_HomeAudioFragment", "HomeAudioFragment")
        observers()
        // Using childFragmentManager and this fragment's lifecycle makes the four pages owned by
        // this fragment, not by the activity.
        val adapter = MyPagerAdapterSongs(childFragmentManager, lifecycle)
        // Page order here defines the meaning of positions 0 to 3 in the tab titles and the search
        // handler.
        adapter.addFragment(SongsFragment())
        adapter.addFragment(AlbumFragment())
        adapter.addFragment(ArtistFragment())
        adapter.addFragment(FavoriteFragment())
        binding?.viewPager?.adapter = adapter
        binding?.viewPager?.isUserInputEnabled = true
        binding?.tabLayout?.selectTab(
            binding?.tabLayout?.getTabAt(0)
        );
        binding?.tabLayout?.tabRippleColor = null
        // Titles are assigned by position, so any page added after the fourth would get an empty
        // tab label.
        binding?.tabLayout?.let {
            binding?.viewPager?.let { it1 ->
                TabLayoutMediator(it, it1) { tab, position ->
                    when (position) {
                        // Provide names for the tabs
                        0 -> tab.text = "Songs"
                        1 -> tab.text = "Albums"
                        2 -> tab.text = "Artists"
                        3 -> tab.text = "Favourites"
                    }
                }.attach()
            }
        }
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        binding?.imgSearch?.setOnClickListener {
            // The page is read at click time. For example, on the Albums tab (position 1) only
            // isAlbum becomes true, so the search receives (false, true, false, false).
            val currentPosition = binding?.viewPager?.currentItem
            if (mActivity != null) {
                AppUtils.getMain(mActivity!!).hidebottombar()
                // Search within the category of the currently shown tab
                when (currentPosition) {
                    0 -> isSong = true
                    1 -> isAlbum = true
                    2 -> isArtist = true
                    3 -> isFavourite = true
                }
                mActivity!!.nextNavigateTo(HomeAudioFragmentDirections.actionHomeAudioFragmentToSearchAudioFragment(
                        isSong, isAlbum, isArtist, isFavourite
                    )
                )
                // Flags are cleared after navigating so the next search click starts from a single
                // category.
                isSong = false
                isAlbum = false
                isArtist = false
                isFavourite = false
            }
            // This event is logged even when mActivity is null and no navigation happens.
            AppUtils.firebaseUserAction("searchClicked_HomeAudioFragment", "HomeAudioFragment")

        }
        menuclick()
    }

    private fun observers() {

        // The destination is captured once, when the view is created, not on each emission. The
        // check below therefore compares against the destination at that moment.
        val controller = Navigation.findNavController(requireView())
        val currentDestination = controller.currentDestination
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.callTheRateUsPlease.observe(viewLifecycleOwner) {
            if (it) {
                if (currentDestination?.id == R.id.homeAudioFragment) {
                    mActivity?.let {
                        it.nextNavigateTo(HomeAudioFragmentDirections.actionHomeAudioFragmentToRateUs()
                        )
                    }
                } else {
                    AppUtils.rateus(requireContext())
                }
                // Resetting to false means the observer's next delivery, including one to a
                // re-created view, does nothing.
                viewModel.callTheRateUsPlease.postValue(false)
            }
        }
    }

    fun menuclick() {
        binding?.imgSetting?.setOnClickListener { _: View ->
            val popupMenu = if (mActivity != null && binding?.imgSetting != null)
                PopupMenu(mActivity!!, binding?.imgSetting!!)
            else null
            popupMenu?.let { it.menuInflater?.inflate(R.menu.home_menu, it.menu) }
            if (popupMenu != null) {
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.network -> {
                            mActivity?.let {
                                AppUtils.getMain(it).hidebottombar()
                                it.nextNavigateTo(HomeAudioFragmentDirections.actionHomeAudioFragmentToStreamingFragment()
                                )
                            }
                        }

                        R.id.setting -> {
                            if (mActivity != null) {
                                AppUtils.getMain(mActivity!!).hidebottombar()
                            }
                        }
                    }
                    // Returning false reports the menu click as not consumed.
                    false
                }
            }
            popupMenu?.show()
        }
    }

    override fun onDestroy() {
        // The view binding is released in onDestroy.
        binding = null
        super.onDestroy()
    }

    /**
     * Each call reloads the Play Store flag and increments the counter. Starting from 0, the third
     * call takes the counter to 3, which is above 2. If the flag is false, the counter resets to 0
     * and the rate-us screen opens; every other case opens the exit screen.
     */
    override fun showExitDialog() {
        AppPreference.isFromPlaystore = AppPreference.getPlaystorePrefs(requireContext())
        AppPreference.backcountforRateus += 1
        if (AppPreference.backcountforRateus > 2&& AppPreference.isFromPlaystore == false) {
            AppPreference.backcountforRateus = 0
            mActivity?.let {
                it.nextNavigateTo(HomeAudioFragmentDirections.actionHomeAudioFragmentToRateUs())
            }
        } else {

            mActivity?.let {
                it.nextNavigateTo(HomeAudioFragmentDirections.actionHomeAudioFragmentToExitFragment())
            }
        }
    }


}
