/*
 * Lets the user pick a security question from a fixed string array and type an answer. When both
 * are non-empty they are stored through CreatePinViewModel, and navigation moves on to the vault
 * screen. The system back button is redirected to the PIN creation destination. The binding and
 * activity reference are held in nullable fields and cleared in later lifecycle callbacks.
 */
package com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.security_questions

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.databinding.FragmentSecurityQuestionsBinding
import com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel
import com.caldarel.hdvideoplayer.utils.AppUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SecurityQuestionsFragment : Hilt_SecurityQuestionsFragment() {
    /**
     * This view model is scoped to this fragment, so it is a separate instance from the one on the
     * PIN screen. Only the values written through AppVaultManager are shared.
     */
    private val viewModel: CreatePinViewModel by viewModels()
    var binding: FragmentSecurityQuestionsBinding? = null
    /**
     * Set in onAttach and cleared in onDetach. If it is null, the back callback below is never
     * registered.
     */
    var mActivity: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSecurityQuestionsBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.firebaseUserAction("onViewCreated_SecurityQuestionsFragment","SecurityQuestionsFragment")

        // Custom OnBackPressedCallback to handle the system back button
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Navigates forward to the PIN creation destination instead of popping the back
                // stack.
                findNavController().navigate(R.id.createPinFragment)
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. That
        // stops duplicate callbacks when the view is recreated.
        mActivity?.onBackPressedDispatcher.apply {
            this?.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }


        // Sets up the spinner adapter and the save button once the view exists.
        saveUserSecurityQuestion()
    }

    private fun saveUserSecurityQuestion() {
        val spinner = binding?.etSelectQuestion

        // Create a custom ArrayAdapter
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            R.layout.spinner_item,
            resources.getStringArray(R.array.dropdown_items)
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Every drop-down row gets a white background and black text.
                val view = super.getDropDownView(position, convertView, parent)
                view.setBackgroundColor(Color.WHITE) // Set background color for all items
                // This cast only works if the spinner_item layout's root is a TextView; any other
                // root throws ClassCastException.
                val textView = view as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )// Set default text color
                return view
            }
        }

        // Set the custom adapter to the spinner
        spinner?.adapter = adapter


        binding?.btnSaveUserData?.setOnClickListener {
            val selectedQuestion = spinner?.selectedItem?.toString()
            val userAnswer = binding?.etUserAnswer?.text?.toString()
            // Both the selected question and the typed answer must be non-empty. Otherwise a toast
            // asks for an answer and nothing is saved.
            if(!selectedQuestion.isNullOrEmpty()&& !userAnswer.isNullOrEmpty()){
                // The question is stored before the answer, and only then does navigation leave
                // this screen.
                viewModel.saveUserSecurityQuestion(selectedQuestion)
                viewModel.saveUserSecurityAnswer(userAnswer)
                openFolder()
            } else {
                Toast.makeText(requireContext(), "Please Enter an Answer!", Toast.LENGTH_SHORT).show()
            }

        }
    }

    private fun openFolder() {
        findNavController().navigate(R.id.action_securityQuestionsFragment_to_appVaultFragment)
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null

    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here rather than in onDestroyView. Click listeners read the
        // binding at click time.
        binding = null
    }

}
