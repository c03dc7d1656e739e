/*
 * Shows a fixed array of image resource ids as RecyclerView pages, one per item. Binding a
 * position passes that array entry to setData, which has Glide load it into the item's image view.
 */
package com.caldarel.hdvideoplayer.ui.splash

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.databinding.OnboardingImageItemBinding

class OnBoardingAdapter(private val imageList: Array<Int>) : RecyclerView.Adapter<OnBoardingAdapter.ViewPagerViewHolder>() {

    inner class ViewPagerViewHolder(val binding: OnboardingImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(image: Int) {
            // Glide treats an Int model as an Android resource id and loads it asynchronously.
            Glide.with(binding.root.context)
                .load(image).into(binding.ivImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        return ViewPagerViewHolder(
            OnboardingImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.setData(imageList[position])
    }


}
