package com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.reset_screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentResetPinBinding
import com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel
import com.caldarel.hdvideoplayer.utils.AppUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ResetPinFragment : Hilt_ResetPinFragment() {
    var binding: FragmentResetPinBinding? = null
    var mActivity: FragmentActivity? = null
    private val viewModel: PinUnlockViewModel by viewModels()

    /**
     * Callback triggered when the fragment is attached to a context.
     * @param context The context to which the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is cached for the Toast and set back to null in onDetach.
        mActivity = requireActivity()
    }

    /**
     * Creates the view hierarchy of the fragment.
     * @param inflater The LayoutInflater to inflate the view.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The root view of the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        binding = FragmentResetPinBinding.inflate(inflater, container, false)
        // The binding needs a lifecycle owner so LiveData bound in the layout updates the views.
        binding!!.lifecycleOwner = this
        return binding?.root
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction(
            "onViewCreated_PinUnlockFragment",
            "ResetPinFragment"
        )
        //User Security data
        val userQuestion = viewModel.getSecurityQuestion()
        // A string template turns a null question into the text "null", so an unset question shows
        // that word.
        binding?.tvUserQuestion?.text = "$userQuestion"

        binding?.btnSaveUserData?.setOnClickListener {
            val userAnswer = viewModel.getSecurityAnswer()

            // With no stored answer there is never a match, so no reset happens. The match is
            // exact and case-sensitive.
            if (userAnswer != null && userAnswer == binding?.etUserAnswer?.text?.toString()) {
                // Security data and the PIN are both cleared before navigating, so
                // CreatePinFragment starts from an empty vault setup.
                viewModel.clearSecurityData()
                viewModel.clearPin()
                findNavController().navigate(
                        R.id.action_resetPinFragment_to_createPinFragment
                    )

            } else {
                Toast.makeText(mActivity, "Answer Mismatch!", Toast.LENGTH_SHORT).show()
            }
            // Logged on every click, whether the answer matched or not.
            AppUtils.firebaseUserAction(
                "btnSaveUserDataClicked_PinUnlockFragment",
                "ResetPinFragment"
            )
        }
    }

    /**
     * Callback triggered when the fragment is detached from its activity.
     */
    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Callback triggered when the fragment is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared when the fragment is destroyed. Code above reaches it only
        // through safe calls.
        binding = null
    }
}
