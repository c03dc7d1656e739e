/*
 * Supplies the songs, albums, artists and favourites pages to a ViewPager2. The page count comes
 * from how many fragments were passed to addFragment, but createFragment always builds a new page
 * from the position alone. Callers must therefore add exactly four fragments, since a fifth makes
 * position 4 throw.
 */
package com.caldarel.hdvideoplayer.ui.homeaudio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.caldarel.hdvideoplayer.ui.albumb.AlbumFragment
import com.caldarel.hdvideoplayer.ui.artist.ArtistFragment
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteFragment
import com.caldarel.hdvideoplayer.ui.songs.SongsFragment

class MyPagerAdapterSongs(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Only the size of this list is used, as the item count.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Builds a new page by position and ignores fragmentList; positions above 3 throw.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SongsFragment()
            1 -> AlbumFragment()
            2 -> ArtistFragment()
            3 -> FavoriteFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }

    }

    /**
     * Each call raises getItemCount by one.
     */
    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

}
