/*
 * Runs the vault's four-digit PIN unlock screen. Digits typed into PinUnlockViewModel arrive
 * through the observed pinEntered value, which fills the dots. At four digits the value is
 * compared with the stored PIN, either opening the vault or briefly showing a wrong-PIN message.
 * The activity-scoped MainActivityViewModel is shared to redirect to PIN creation and to react to
 * its rate-us flag. A settings popup leads to a reset-PIN confirmation dialog, and back presses
 * counted in AppPreference choose between rate-us and exit.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentPinUnlockBinding
import com.caldarel.hdvideoplayer.extension.nextNavigateTo
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel
import com.caldarel.hdvideoplayer.utils.AppPreference
import com.caldarel.hdvideoplayer.utils.AppUtils
import com.caldarel.hdvideoplayer.utils.ExitDialogListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PinUnlockFragment : Hilt_PinUnlockFragment(), ExitDialogListener {

    /**
     * Set in onAttach and cleared in onDetach; the non-null assertions in resetPin rely on menu
     * clicks only happening while attached.
     */
    var mActivity: FragmentActivity? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the safe calls turn late callbacks,
     * such as the delayed message reset, into no-ops.
     */
    private var binding: FragmentPinUnlockBinding? = null
    private val viewModel by viewModels<PinUnlockViewModel>()
    /**
     * Activity-scoped, so its flags are shared with other screens of the same activity.
     */
    private val viewModels: MainActivityViewModel by activityViewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPinUnlockBinding.inflate(inflater, container, false)

        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        AppUtils.getMain(mActivity).showbottombar()

        // Navigation is requested here, but the method still continues to wire observers and
        // return the root view.
        if (!viewModels.isSecurityQuestionSet) {
            mActivity?.nextNavigateTo(PinUnlockFragmentDirections.actionPinUnlockFragmentToCreatePinFragment())
        }

        // Each new value drives both the dot display and, at four digits, the PIN check.
        viewModel.pinEntered.observe(viewLifecycleOwner) { pinEntered ->
            updatePinDots(pinEntered)
        }

        binding?.btnClear?.setOnClickListener {
            viewModel.clearPinEntered()
        }

        resetPin()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_PinUnlockFragment","PinUnlockFragment")
        observers()
    }

    private fun observers() {
        // The destination is read once when observers are registered, not when the flag later
        // fires, so the branch below uses this captured value.
        val navController = Navigation.findNavController(requireView())
        val currentDestination = navController.currentDestination

        viewModels.callTheRateUsPlease.observe(viewLifecycleOwner) {
            if (it) {
                if (currentDestination != null && currentDestination.id == R.id.pinUnlockFragment) {
                    mActivity?.nextNavigateTo(PinUnlockFragmentDirections.actionPinUnlockFragmentToRateUs())
                } else {
                    AppUtils.rateus(requireContext())
                }
                // Posting false stops the same true value from triggering navigation again;
                // postValue applies it asynchronously.
                viewModels.callTheRateUsPlease.postValue(false)
            }
        }
    }

    private fun updatePinDots(pinEntered: String) {
        // Update the pin dots based on the entered pin digits
        val pinDots = arrayOf(binding?.pinDot1, binding?.pinDot2, binding?.pinDot3, binding?.pinDot4)

        // Example: for "12", dots 0 and 1 are filled and dots 2 and 3 are emptied; this loop marks
        // at most four dots.
        for (i in pinDots.indices) {
            if (i < pinEntered.length) {
                pinDots[i]?.setBackgroundResource(R.drawable.ic_circle_filled) // Filled circle
            } else {
                pinDots[i]?.setBackgroundResource(R.drawable.pin_circle) // Empty circle
            }
        }

        // The check runs only at exactly four characters, so a longer value fills every dot
        // without checking.
        if (pinEntered.length == 4) {
            binding?.btnOk?.setImageResource(R.drawable.ic_close_pin)
            checkPin(pinEntered)
        }
    }

    private fun resetPinDots() {
        binding?.pinDot1?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot2?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot3?.setBackgroundResource(R.drawable.pin_circle)
        binding?.pinDot4?.setBackgroundResource(R.drawable.pin_circle)
        binding?.btnOk?.setImageResource(R.drawable.circular_background)
    }

    // Function to check if the entered pin matches the saved pin
    private fun checkPin(pin: String) {
        // Plain string equality against whatever the view model returns as the saved PIN.
        if (pin == viewModel.getPin()) {
            openFolder()
        } else {
            binding?.btnOk?.background = mActivity?.let { AppCompatResources.getDrawable(it, R.drawable.circular_background) }
            binding?.tvInfo?.text = getString(R.string.wrong_pin)
            resetPinDots()

            // After 500 ms the prompt text comes back; if the view is destroyed by then, the null
            // binding makes this do nothing.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                binding?.tvInfo?.text = getString(R.string.enter_4_digit_pin)
            }
        }
    }

    private fun openFolder() {
        findNavController().navigate(R.id.action_pinUnlockFragment_to_appVaultFragment)
    }


    /**
     * Only installs the settings click listener; nothing is reset until the user confirms in the
     * dialog.
     */
    private fun resetPin() {
        binding?.imgSetting?.setOnClickListener {

            // When either the activity or the anchor view is missing, popupmenu stays null and
            // every following call on it is skipped.
            val popupmenu = if (mActivity != null && binding?.imgSetting != null) {
                PopupMenu(mActivity!!, binding!!.imgSetting)
            } else {
                null
            }

            popupmenu?.inflate(R.menu.menu_vault_unlock)

            popupmenu?.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.forgetPin -> {
                        val dialogView =
                            LayoutInflater.from(mActivity!!).inflate(
                                R.layout.alert_dailog,
                                null
                            )
                        val alertMessage = dialogView.findViewById<TextView>(R.id.alertMessage)
                        alertMessage.text = getString(R.string.do_you_really_want_to_reset_pin)
                        val alertImage = dialogView.findViewById<ImageView>(R.id.alertImage)
                        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
                        val btnOk = dialogView.findViewById<Button>(R.id.btnOk)
                        btnOk.text = getString(R.string.ok)
                        alertImage.setImageResource(R.drawable.ic_alert)

                        val alertDailog = AlertDialog.Builder(mActivity!!)

                        alertDailog.setView(dialogView)

                        val d = alertDailog.create()

                        btnOk.setOnClickListener {
                            // Navigates to the reset screen first, then closes the dialog.
                            findNavController().navigate(R.id.action_pinUnlockFragment_to_resetPinFragment)
                            d.dismiss()
                        }

                        btnCancel.setOnClickListener {
                            d.dismiss()
                        }

                        d.show()
                        // Returning true marks the item as handled; any other menu item returns
                        // false.
                        true
                    }
                    else -> false
                }
            }

            popupmenu?.show()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showExitDialog() {
        AppPreference.isFromPlaystore = AppPreference.getPlaystorePrefs(requireContext())
        // Counter example: starting from 0, the first two presses go to the exit screen; the third
        // makes it 3, and when not from the Play Store it resets to 0 and opens rate-us.
        AppPreference.backcountforRateus += 1

        if (AppPreference.backcountforRateus > 2 && AppPreference.isFromPlaystore == false) {
            AppPreference.backcountforRateus = 0
            mActivity?.nextNavigateTo(PinUnlockFragmentDirections.actionPinUnlockFragmentToRateUs())
        } else {
            mActivity?.nextNavigateTo(PinUnlockFragmentDirections.actionPinUnlockFragmentToExitFragment())
        }
    }
}
