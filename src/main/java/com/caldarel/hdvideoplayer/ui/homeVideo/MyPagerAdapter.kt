/*
 * Supplies the pages of a ViewPager2 through FragmentStateAdapter. The number of fragments added
 * with addFragment sets the page count. For each position, createFragment builds a fresh fragment
 * in a fixed order: all videos, folders, history, then favorites. Only getFragment reads the
 * stored list back, so the pages shown are different instances from the ones added.
 */
package com.caldarel.hdvideoplayer.ui.homeVideo

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideoFragment
import com.caldarel.hdvideoplayer.ui.folder.FolderFragment
import com.caldarel.hdvideoplayer.ui.fragments.FavoriteVideoFragment
import com.caldarel.hdvideoplayer.ui.fragments.HistoryFragment

class MyPagerAdapter(private val context: Context, fragmentManager: FragmentManager, lifecycle:Lifecycle) :
    FragmentStateAdapter(fragmentManager,lifecycle) {

    /**
     * Only its size and getFragment use this list; the fragments added to it are never the ones
     * displayed.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

    /**
     * The page count comes from the added fragments, but createFragment handles only positions 0
     * to 3. A fifth added fragment makes position 4 throw.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> AllVideoFragment()
            1 -> FolderFragment()
            2 -> HistoryFragment()
            3 -> FavoriteVideoFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
        return fragment
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    /**
     * This indexes the stored list directly, so a position outside 0 until the added count throws
     * IndexOutOfBoundsException.
     */
    fun getFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
