/*
 * Shows a two-option video quality picker that marks the current choice and, on a tap, tells its
 * listener the picked itag and whether it differs from the current one, then closes. A pick that
 * differs is also passed to the view model's setITag. Both initialUi and the click handlers read
 * quality, so it must be set before the view is created.
 */
package com.caldarel.hdvideoplayer.ui.straming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.caldarel.hdvideoplayer.databinding.YoutubeQualityDialogeBinding
import com.caldarel.hdvideoplayer.ui.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint

// Quality values are YouTube itags: 134 for the 360 option, 136 for the 780 option. The defaults
// give the no-argument constructor the system rebuilds the dialog with; onCreate then restores both.
@AndroidEntryPoint(DialogFragment::class)
class YoutubeQualityDialoge(private var quality: Int = 0, private var listner: YoutubeQualityChangeListner? = null) :
    Hilt_YoutubeQualityDialoge() {

    /**
     * Every use goes through safe calls, so code that runs while no view exists does nothing.
     */
    private var binding: YoutubeQualityDialogeBinding? = null

    private val viewModel: PlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog takes the quality it kept, and its activity (the player) as listener.
        savedInstanceState?.let {
            quality = it.getInt("quality")
            // as? gives null if the activity doesn't implement the callback, and then taps only
            // close the dialog.
            listner = activity as? YoutubeQualityChangeListner
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only quality is saved, because the listener can't go into a Bundle and onCreate takes it
        // from the activity instead.
        outState.putInt("quality", quality)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = YoutubeQualityDialogeBinding.inflate(inflater, container, false)
        // This lets the bound layout follow this dialog's lifecycle.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialUi()
        clickListners()
    }

    private fun clickListners() {
        binding?.tv360?.setOnClickListener{
            // Only 134 and 136 are handled, so with any other quality, such as the default 0, the
            // tap does nothing. Tapping the option already chosen reports false and just closes.
            when(quality){

                134 ->{
                    listner?.onQualityChanged(false,134)
                    dismiss()
                }
                136 ->{
                    // The new itag is stored before the listener is told.
                    viewModel.setITag(134)
                    listner?.onQualityChanged(true,134)
                    dismiss()
                }
            }
        }
        binding?.tv780?.setOnClickListener{
            when(quality){
                136 ->{
                    listner?.onQualityChanged(false,136)
                    dismiss()
                }
                134 ->{

                    viewModel.setITag(136)
                    listner?.onQualityChanged(true,136)
                    dismiss()
                }
            }
        }
    }

    private fun initialUi() {
        // Any value but 134, including 0, marks the 780 option as chosen.
        when (quality) {
            134 -> {
                binding?.tv360?.isActivated = true
                binding?.tv780?.isActivated = false
                binding?.tick360?.visibility = View.VISIBLE
                binding?.tick780?.visibility = View.INVISIBLE
            }
            else -> {
                binding?.tv360?.isActivated = false
                binding?.tv780?.isActivated = true
                binding?.tick360?.visibility = View.INVISIBLE
                binding?.tick780?.visibility = View.VISIBLE
            }
        }
    }
}
