/*
 * Feeds two pages to a ViewPager2: videos at position 0 and music at position 1.
 * FragmentStateAdapter creates and restores each page's fragment through the given manager and
 * lifecycle.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldarel.hdvideoplayer.ui.app_vault.music.VaultMusicFragment
import com.caldarel.hdvideoplayer.ui.app_vault.videos.VaultVideoFragment

class VaultViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    /**
     * Position 1 gives the music page. Every other position, including 0, gives the video page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 1) VaultMusicFragment() else VaultVideoFragment()

    override fun getItemCount(): Int = 2
}
