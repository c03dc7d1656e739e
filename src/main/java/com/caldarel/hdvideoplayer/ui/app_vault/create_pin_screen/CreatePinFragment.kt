/*
 * Runs the two-step creation of a four-digit vault PIN. The view model's pinEntered LiveData
 * drives updatePinDots, which fills the dots and calls checkPin once four digits are in. The first
 * pass stores the PIN in the view model; the second pass compares against it. A match saves the
 * PIN, makes sure a vault folder exists under filesDir, then shows an interstitial ad leading to
 * the security questions screen. The activity-shared MainActivityViewModel flag and the exit
 * dialog send the user to the rate-us or exit screens.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentCreatePinBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel
import com.caldarel.hdvideoplayer.utils.AdUtils
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CreatePinFragment : Hilt_CreatePinFragment(), ExitDialogListener {

    /**
     * Fragment-scoped, so isFirstEntry and firstPinEntry outlive recreation of the view.
     */
    private val viewModel: CreatePinViewModel by viewModels()
    var mActivity: FragmentActivity? = null
    /**
     * Activity-scoped and shared with the activity, which sets callTheRateUsPlease.
     */
    val viewModels: MainActivityViewModel by activityViewModels()
    var binding: FragmentCreatePinBinding? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cached for navigation, filesDir and ads, and cleared in onDetach, so every use goes
        // through a null-safe call.
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreatePinBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // Needed so LiveData expressions in the layout update with this lifecycle.
        binding?.lifecycleOwner = this


        // Each change redraws the dots, and the fourth digit starts checkPin.
        viewModel.pinEntered.observe(viewLifecycleOwner) { pinEntered ->
            updatePinDots(pinEntered)
        }

        binding?.btnClear?.setOnClickListener {
            viewModel.resetValues()
            resetPinDots()
        }

        return binding?.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.firebaseUserAction("onViewCreated_CreatePinFragment", "CreatePinFragment")

        observers()

    }

    private fun observers() {
        // The destination is read once here, so the check below uses the destination at view
        // creation, not at the time the flag fires.
        val navController = Navigation.findNavController(requireView())
        val currentDestination = navController.currentDestination
        viewModels.callTheRateUsPlease.observe(viewLifecycleOwner) {
            if (it) {
                if (currentDestination != null && currentDestination.id == R.id.createPinFragment) {
                    mActivity?.nextNavigateTo(
                        CreatePinFragmentDirections.actionCreatePinFragmentToRateUs())
                } else {
                    AppUtils.rateus(requireContext())
                }
                // Resetting the flag stops the observer from acting again on the same request.
                viewModels.callTheRateUsPlease.postValue(false)
            }
        }
    }


    private fun updatePinDots(pin: String) {

        // Example: pin "12" fills dots 1 and 2 and empties dots 3 and 4. The loop covers only
        // indexes 0 to 3, so extra characters never light a fifth dot.
        val pinDots = arrayOf(binding?.pinDot1, binding?.pinDot2, binding?.pinDot3, binding?.pinDot4)

        for (index in 0..3) {
            val pinDotView = pinDots[index]
            if (index < pin.length) {
                pinDotView?.setBackgroundResource(R.drawable.ic_circle_filled)
            } else {
                pinDotView?.setBackgroundResource(R.drawable.pin_circle)
            }
        }

        // Check if all 4 digits are entered, then check the pin
        if (pin.length == 4) {
            checkPin(pin)
        }
    }

    private fun resetPinDots() {
        binding?.pinDot1?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot2?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot3?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot4?.setBackgroundResource(R.drawable.pin_circle)

        // Puts the OK button back to its plain look and makes it unclickable.
        binding?.btnOk?.setImageResource(R.drawable.circular_background)
        binding?.btnOk?.isClickable=false
    }

    private fun checkPin(pin: String) {
        // The first four digits are only stored, and the prompt asks for a repeat.
        if (viewModel.isFirstEntry) {
            viewModel.firstPinEntry = pin   
            viewModel.isFirstEntry = false
            resetPinDots()  // Reset for the second entry
            binding?.tvInfo?.text=getString(R.string.enter_pin_again)
        } else {
            // The PIN is saved only when both entries are equal.
            if (pin == viewModel.firstPinEntry) {

                binding?.btnOk?.setImageResource(R.drawable.ic_close_pin)
                binding?.btnOk?.isClickable=false

                viewModel.savePin(pin)
                // The folder lives in app-internal storage and is created through the view model
                // only when absent.
                val folder = File(mActivity?.filesDir, "NormeliaVault")
                if(folder.exists()){
                    Log.d("InterstitialAd", "checkPin: "+folder+" exist")
                }
                else{
                    viewModel.createFolderWithNoMedia(folder.toString())
                    Log.d("InterstitialAd", "checkPin: "+folder+" created")
                }

                openFolder()

            } else {
                // isFirstEntry stays false, so the next four digits are compared again with the
                // stored first entry.
                binding?.tvInfo?.text = getString(R.string.the_entered_pin_does_not_match_please_try_again)
                resetPinDots()
                // After 800 ms this restores the default prompt in black. The coroutine is not
                // tied to the fragment lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(800)
                    binding?.tvInfo?.setTextColor(resources.getColor(R.color.black))
                    binding?.tvInfo?.text = getString(R.string.enter_4_digit_pin)
                }
            }
        }
    }

    private fun openFolder() {

        // Nothing happens if the fragment is detached.
        mActivity?.let { AdUtils.showInterstitialAd(it, CreatePinFragmentDirections.actionCreatePinFragmentToSecurityQuestionsFragment()) }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, which is why every binding access is null-safe.
        binding = null
    }

    override fun showExitDialog() {
        AppPreference.isFromPlaystore = AppPreference.getPlaystorePrefs(requireContext())
        // Example: with the counter at 2 and not from the Play Store, this press makes it 3. That
        // opens rate-us and resets the counter to 0. Any other case goes to the exit screen.
        AppPreference.backcountforRateus += 1
        if (AppPreference.backcountforRateus > 2 && AppPreference.isFromPlaystore == false) {
            AppPreference.backcountforRateus = 0
            mActivity?.nextNavigateTo(CreatePinFragmentDirections.actionCreatePinFragmentToRateUs())
        } else {
            mActivity?.nextNavigateTo(CreatePinFragmentDirections.actionCreatePinFragmentToExitFragment())
        }
    }
}
