/*
 * Hosts the vault screen by running ThemeHelper.apply, inflating the ActivityVaultBinding layout
 * and applying window insets to its root. Back presses are routed according to which fragment is
 * showing inside the container.
 */
package cn.jzvd.demo.vault

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityVaultBinding
import cn.jzvd.demo.themes.ThemeHelper
import com.bpva.video.player.free.R
import app.media2.PremiumSetup
import app.media2.WindowInsetsHelper

class VaultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVaultBinding

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        // Topmost fragment in the container's own back stack
        val f = fragment?.childFragmentManager?.fragments?.lastOrNull()
        // If the container's top child is a VideoFragment, the activity finishes outright.
        // Otherwise, including when no fragment is found, PremiumSetup.showInterstitialAd2 runs
        // before the default back handling.
        if (f is VideoFragment) {
            finish()
        } else {
            PremiumSetup.showInterstitialAd2(this)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the layout is inflated, so its effect is in place when the views are
        // built.
        ThemeHelper.apply(this)

        binding = ActivityVaultBinding.inflate(layoutInflater)
        WindowInsetsHelper.applyWindowInsets(binding.root)
        setContentView(binding.root)
    }
}
