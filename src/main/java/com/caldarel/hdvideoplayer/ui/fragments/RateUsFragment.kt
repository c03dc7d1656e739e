package com.caldarel.hdvideoplayer.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.RateUsFragmentDataBinding
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ToastUtils

/**
 * The rate-us screen offered on every third back from a section root: four or five stars open the
 * store page, fewer only thank the user; either way the screen closes.
 */
class RateUsFragment : Fragment() {

    private var binding: RateUsFragmentDataBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RateUsFragmentDataBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.submitButton?.setOnClickListener {
            val stars = binding?.ratingBar?.rating ?: 0f
            if (stars >= 4f) {
                AppUtils.rateus(requireContext())
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.thanks_for_rating))
            }
            findNavController().popBackStack()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
