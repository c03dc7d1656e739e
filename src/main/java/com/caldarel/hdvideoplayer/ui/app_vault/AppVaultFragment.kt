package com.caldarel.hdvideoplayer.ui.app_vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentPrivateHomeBinding
import com.caldarel.hdvideoplayer.ui.app_vault.adapter.VaultViewPagerAdapter
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The vault home: a videos tab and a music tab over VaultViewPagerAdapter. Back is handed to the
 * tab that handles it (the videos tab opens the exit screen).
 */
@AndroidEntryPoint(Fragment::class)
class AppVaultFragment : Hilt_AppVaultFragment(), ExitDialogListener {

    private var binding: FragmentPrivateHomeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivateHomeBinding.inflate(inflater, container, false)
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            // A tab switch pauses the tab left behind; marked as moving inside the vault, that
            // pause does not lock it (the tab shown clears the mark). Registered before the
            // adapter, whose own callback pauses the old tab once the scroll settles: marked again
            // then, as the old tab's resume clears the mark half a second after it.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var switching = false
                override fun onPageSelected(position: Int) {
                    ischildFragment = true
                    switching = true
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (switching && state == ViewPager2.SCROLL_STATE_IDLE) {
                        ischildFragment = true
                        switching = false
                    }
                }
            })
            binding.viewPager.adapter = VaultViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = getString(if (position == 1) R.string.music else R.string.videos)
            }.attach()
        }
        return binding?.root
    }

    override fun showExitDialog() {
        childFragmentManager.fragments.filterIsInstance<ExitDialogListener>().firstOrNull()?.showExitDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** While true, a tab's pause does not lock the vault; the tabs set it back to false. */
        var ischildFragment: Boolean = false
    }
}
