/*
 * Shows the plan picker: it inflates the panel, fills the three price labels from what
 * InAppPurchases holds, and sends every tap to ProViewModel or to navigation. Radio taps go
 * through selectPlan, and the observed selectedPlan ticks the matching button, so the model, not
 * the tap, decides which button is checked. Continue hands the current plan to purchase, and
 * cancel pops the back stack.
 */
package com.caldarel.hdvideoplayer.ui.inapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.ProPanelBinding
import com.caldarel.hdvideoplayer.extension.openLink
import com.caldarel.hdvideoplayer.utils.InAppPurchases
import dagger.hilt.android.AndroidEntryPoint

/**
 * The pro panel: a slider of pro pictures and three plans (monthly, yearly, lifetime) with the
 * store's prices as InAppPurchases last saved them. Continue asks the store for the chosen plan.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogFragments : Hilt_DialogFragments() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once its
     * view is gone; every use goes through a null-safe call.
     */
    private var binding: ProPanelBinding? = null
    private val viewModel: ProViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ProPanelBinding.inflate(inflater, container, false)
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.poster.adapter = ProSliderAdapter(requireContext())
            binding.dotsIndicator.setViewPager(binding.poster)

            // Subscription prices come from priceOf by product id. The lifetime label reads
            // inAppPrice directly. A missing value shows as an empty label.
            binding.actualpricetop.text = priceOf(InAppPurchases.SKU_ITEM_MONTH_VRSN)
            binding.actualpricemedium.text = priceOf(InAppPurchases.SKU_ITEM_YEARLY_VRSN)
            binding.actualpricebottom.text = InAppPurchases.inAppPrice ?: ""

            binding.radio1.setOnClickListener { viewModel.selectPlan(InAppPurchases.SKU_ITEM_MONTH_VRSN) }
            binding.radio2.setOnClickListener { viewModel.selectPlan(InAppPurchases.SKU_ITEM_YEARLY_VRSN) }
            binding.radio3.setOnClickListener { viewModel.selectPlan(InAppPurchases.SKU_ITEM_ONETIME_VRSN) }
            // Observed with the view's lifecycle, so updates stop when the view is destroyed. A
            // plan that matches none of the three product ids leaves all three buttons unchecked.
            viewModel.selectedPlan.observe(viewLifecycleOwner) { sku ->
                binding.radioButton.isChecked = sku == InAppPurchases.SKU_ITEM_MONTH_VRSN
                binding.radioButton2.isChecked = sku == InAppPurchases.SKU_ITEM_YEARLY_VRSN
                binding.radioButton3.isChecked = sku == InAppPurchases.SKU_ITEM_ONETIME_VRSN
            }

            binding.dialogButton.setOnClickListener { viewModel.purchase(requireActivity()) }
            binding.cancel.setOnClickListener { findNavController().popBackStack() }
            binding.privacy.setOnClickListener {
                requireActivity().openLink(getString(R.string.ph_privacy_policy_link))
            }
            binding.term.setOnClickListener { requireActivity().openLink(getString(R.string.ph_terms_link)) }
        }
        return binding?.root
    }

    /**
     * Finds the first saved plan whose sku matches. An unloaded list and an unknown id both give
     * an empty string rather than null.
     */
    private fun priceOf(sku: String): String =
        InAppPurchases.subPurchaseList?.firstOrNull { it.sku == sku }?.originalPrice ?: ""

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
