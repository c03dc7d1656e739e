package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media2.PermissionPrefs
import app.ui.binding.LoginFragmentBinding
import com.bpva.video.player.free.R

/**
 * The secret folder's PIN pad. The first visit sets a 4-digit PIN (typed twice); later visits open
 * the locked videos only with that PIN, and a wrong one is refused and cleared.
 */
class LoginFragment : Fragment() {
    private lateinit var binding: LoginFragmentBinding
    private val typed = StringBuilder()
    private var firstEntry: String? = null
    private val prefs by lazy { requireContext().getSharedPreferences("vault", Context.MODE_PRIVATE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            listOf(digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9)
                .forEachIndexed { digit, key -> key.setOnClickListener { type(digit) } }
            deleteButton.setOnClickListener { if (typed.isNotEmpty()) typed.setLength(typed.length - 1); show() }
            buttonReset.setOnClickListener { typed.clear(); firstEntry = null; show() }
        }
        show()
    }

    private fun type(digit: Int) {
        typed.append(digit)
        if (typed.length < 4) return show()
        val pin = typed.toString()
        typed.clear()
        val saved = prefs.getString("pin", null)
        when {
            saved == pin -> unlock()
            saved != null -> show(R.string.wrong_pin)
            firstEntry == null -> { firstEntry = pin; show(R.string.enter_pin_again) }
            firstEntry == pin -> { prefs.edit().putString("pin", pin).apply(); unlock() }
            else -> { firstEntry = null; show(R.string.wrong_pin) }
        }
    }

    private fun unlock() {
        PermissionPrefs.navigateTo(requireActivity(), LoginFragmentDirections.actionLoginFragmentToVideoFragment())
    }

    private fun show(message: Int? = null) {
        binding.passcodeText.text = "●".repeat(typed.length)
        message?.let { binding.passcodeHint.setText(it) }
    }
}
