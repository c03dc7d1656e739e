/*
 * Pages a ViewPager through three fixed drawables. For each position, instantiateItem inflates a
 * new binding, adds its root to the container, loads that position's image and returns the root as
 * the page key. isViewFromObject matches pages by equality with that key, and destroyItem removes
 * it.
 */
package com.caldarel.hdvideoplayer.ui.inapp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.SliderItemBinding
import com.caldarel.hdvideoplayer.extension.loadWithGlide

class ProSliderAdapter(context: Context) :
    PagerAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds only the most recently inflated page's binding and is replaced on every
     * instantiateItem.
     */
    private var binding: SliderItemBinding? = null
    private val imgs = intArrayOf(R.drawable.pro1, R.drawable.pro2, R.drawable.pro3)

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        binding = SliderItemBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        binding?.let {
            bindviews(it, position)
        }
        return binding?.root!!
    }

    private fun bindviews(it: SliderItemBinding, position: Int) {
        // The position must be 0 to 2, the range that getCount allows.
        val i = imgs[position]
        val imageView = it.imageView
        imageView.loadWithGlide(i)
    }

    override fun getCount(): Int {
        return imgs.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, objects: Any) {
        container.removeView(objects as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
