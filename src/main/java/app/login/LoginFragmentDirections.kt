package app.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bpva.video.player.free.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_videoFragment)
  }
}
