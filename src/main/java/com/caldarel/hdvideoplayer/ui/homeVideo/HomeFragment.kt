/*
 * Hosts the four video pages in a ViewPager, with tab titles set by position through a
 * TabLayoutMediator. The bar buttons navigate through the activity's nextNavigateTo. The grid
 * button flips the shared VIEW_TYPE value and stores it with AppPreference, and the sort button
 * opens a dialog seeded with SORT_TYPE. The search, pro and streaming routes hide the bottom bar
 * first, and onCreateView shows it again. mActivity lives from attach to detach and binding from
 * onCreateView to onDestroyView, so both are read null-safely. As ExitDialogListener, it uses a
 * back counter in AppPreference to choose between rate-us and the exit screen.
 */
package com.caldarel.hdvideoplayer.ui.homeVideo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.constent.SORT_TYPE
import com.caldarel.hdvideoplayer.constent.VIEW_TYPE
import com.caldarel.hdvideoplayer.databinding.FragmentHomeBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideoFragment
import com.caldarel.hdvideoplayer.ui.dialoges.videossorting.SortTypeListener
import com.caldarel.hdvideoplayer.ui.folder.FolderFragment
import com.caldarel.hdvideoplayer.ui.fragments.FavoriteVideoFragment
import com.caldarel.hdvideoplayer.ui.fragments.HistoryFragment
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.NetworkUtils
import com.caldarel.hdvideoplayer.utils.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The video home and start of the main graph: tabs All videos, Folders, History and Favourites, with search,
 * list/grid, sort and the pro panel in its bar.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), ExitDialogListener {

    /**
     * Non-null only from onCreateView to onDestroyView; clearing it there lets go of the view
     * hierarchy once the view is gone.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Set in onAttach and cleared in onDetach, so a click that arrives after detach skips its
     * navigation through the ?. calls.
     */
    var mActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // Shown on every view creation because the search, pro and streaming routes hide the bar
        // before leaving.
        mActivity?.let { AppUtils.getMain(it).showbottombar() }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onCreateView_HomeFragment", "HomeFragment")
        val b = binding ?: return
        // Using childFragmentManager and the view lifecycle ties the pages to this fragment's view
        // rather than to the activity.
        val adapter = MyPagerAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        // Page order fixes positions 0 to 3 for the tab titles and the search target.
        adapter.addFragment(AllVideoFragment())
        adapter.addFragment(FolderFragment())
        adapter.addFragment(HistoryFragment())
        adapter.addFragment(FavoriteVideoFragment())
        b.viewPager.adapter = adapter
        // Titles follow the addFragment order above; any position past 2 is labelled Favourites.
        TabLayoutMediator(b.tabLayout, b.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "All videos"
                1 -> "Folders"
                2 -> "History"
                else -> "Favourites"
            }
        }.attach()

        b.imgSearch.setOnClickListener {
            mActivity?.let {
                AppUtils.getMain(it).hidebottombar()
                // The flag is true only while the Folders page (position 1) is showing.
                it.nextNavigateTo(
                    HomeFragmentDirections.actionHomeFragmentToSearchVideoFragment(b.viewPager.currentItem == 1)
                )
            }
        }
        b.imgGrid.setOnClickListener {
            // Flips between the two modes: 1 becomes 0, while 0 or an unset value becomes 1.
            val viewType = if (VIEW_TYPE.value == 1) 0 else 1
            VIEW_TYPE.value = viewType
            AppPreference.setViewType(requireContext(), viewType)
        }
        b.imgSort.setOnClickListener {
            mActivity?.nextNavigateTo(
                HomeFragmentDirections.actionHomeFragment1ToVideosSortingDialog(SortTypeListener, SORT_TYPE.value ?: 0)
            )
        }
        b.imgPro.setOnClickListener {
            val act = mActivity ?: return@setOnClickListener
            // Only an explicit false opens the panel; a null pro state falls through to the
            // Already Purchased toast.
            if (GlobalValues.isProVersion().value == false) {
                if (NetworkUtils.isOnline(act)) {
                    AppUtils.getMain(act).hidebottombar()
                    act.nextNavigateTo(HomeFragmentDirections.actionHomeFragmentToPropanel())
                } else {
                    ToastUtils.showToast(act, "Internet connection error")
                }
            } else {
                ToastUtils.showToast(act, "Already Purchased")
            }
        }
        b.imgSetting.setOnClickListener { anchor ->
            val act = mActivity ?: return@setOnClickListener
            val popupMenu = PopupMenu(act, anchor)
            popupMenu.menuInflater.inflate(R.menu.home_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                if (it.itemId == R.id.network) {
                    AppUtils.getMain(act).hidebottombar()
                    act.nextNavigateTo(HomeFragmentDirections.actionHomeFragmentToStreamingFragment())
                }
                // Returning false leaves the click unconsumed; items other than network do nothing
                // here.
                false
            }
            popupMenu.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Back on the start screen: every third request offers rate-us (for installs from the store),
     * the others open the exit screen.
     */
    override fun showExitDialog() {
        // Read again from preferences on each call, before the counter check.
        AppPreference.isFromPlaystore = AppPreference.getPlaystorePrefs(requireContext())
        AppPreference.backcountforRateus += 1
        // Trace: the counter goes from 0 to 1 and then 2, opening the exit screen each time; at 3
        // it passes the check, resets to 0 and opens rate-us. Unless isFromPlaystore reads false,
        // the counter keeps growing and every call opens the exit screen.
        if (AppPreference.backcountforRateus > 2 && AppPreference.isFromPlaystore == false) {
            AppPreference.backcountforRateus = 0
            mActivity?.nextNavigateTo(HomeFragmentDirections.actionHomeFragmentToRateUs())
        } else {
            mActivity?.nextNavigateTo(HomeFragmentDirections.actionHomeFragmentToExitFragment())
        }
    }
}
