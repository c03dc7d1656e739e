/*
 * Hosts the Playlists screen as a two-page ViewPager2: video playlists at index 0 and audio at
 * index 1, with tabs labelled to match. The overflow menu's single item is sent to
 * overflowListener when page 0 shows, and to audioListener otherwise. Both listeners are static
 * companion fields, so the last registration wins and lasts beyond any one fragment. The pro icon
 * opens propanel2 only when the value is exactly false and the device is online. mActivity is held
 * between onAttach and onDetach, and the clicks use it.
 */
package com.caldarel.hdvideoplayer.ui.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentPlayListBinding
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionFragment
import com.caldarel.hdvideoplayer.ui.playlist.video_selection.VideoSelectionFragment
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.GlobalValues
import com.caldarel.hdvideoplayer.utils.NetworkUtils
import com.caldarel.hdvideoplayer.utils.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Playlists section: video and audio playlists in two tabs. The overflow menu's "Delete all
 * playlists" goes to the tab that is showing, which registered itself here.
 */
@AndroidEntryPoint(Fragment::class)
class PlayListFragment : Hilt_PlayListFragment() {

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so it is null outside the
     * view's lifetime.
     */
    var binding: FragmentPlayListBinding? = null
    private var mActivity: FragmentActivity? = null

    interface PlaylistOverflowListener {
        fun onOverflowMenuClickVideo(name: String)
    }

    interface AudioListener {
        fun onAudioClick()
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayListBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        // The bottom bar is shown again each time the view is created, undoing the hide done
        // before navigating to the pro panel.
        mActivity?.let { AppUtils.getMain(it).showbottombar() }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Pages use childFragmentManager and the view lifecycle, so they are owned by this
        // fragment's view.
        b.viewPagerPlaylist.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) VideoSelectionFragment() else AudioSelectionFragment()
        }
        // attach must come after the adapter is set, because the mediator reads the adapter's item
        // count to build the tabs.
        TabLayoutMediator(b.tabLayoutPlaylist, b.viewPagerPlaylist) { tab, position ->
            tab.text = if (position == 0) "Videos" else "Audio"
        }.attach()
        // Each tab has its own add button.
        b.addPlaylist.visibility = View.GONE
        b.imgSetting.setOnClickListener { anchor ->
            val act = mActivity ?: return@setOnClickListener
            val popupMenu = PopupMenu(act, anchor)
            popupMenu.menu.add("Delete all playlists")
            popupMenu.setOnMenuItemClickListener { item ->
                if (b.viewPagerPlaylist.currentItem == 0) {
                    // The menu item's title, "Delete all playlists", is passed on as the name.
                    overflowListener?.onOverflowMenuClickVideo(item.title.toString())
                } else {
                    audioListener?.onAudioClick()
                }
                // Returning true marks the click as handled.
                true
            }
            popupMenu.show()
        }
        b.imgPro.setOnClickListener {
            val act = mActivity ?: return@setOnClickListener
            if (GlobalValues.isProVersion().value == false) {
                if (NetworkUtils.isOnline(act)) {
                    AppUtils.getMain(act).hidebottombar()
                    try {
                        // A failed navigation is printed rather than thrown, so the tap only
                        // leaves the bottom bar hidden.
                        AppUtils.getMain(act).navController?.navigate(R.id.propanel2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showToast(act, "Internet connection error")
                }
            } else {
                ToastUtils.showToast(act, "Already Purchased")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * These listeners are static, so they can be set before this fragment exists. They stay null
     * until the tab fragments register.
     */
    companion object {
        private var overflowListener: PlaylistOverflowListener? = null
        private var audioListener: AudioListener? = null

        fun setOverflowListener(listener: PlaylistOverflowListener) {
            overflowListener = listener
        }

        fun setAudioListener(listener: AudioListener) {
            audioListener = listener
        }
    }
}
