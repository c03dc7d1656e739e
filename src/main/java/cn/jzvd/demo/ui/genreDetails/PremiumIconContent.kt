/*
 * Composable that loads the ic_menu_premium drawable as a painter and passes it, with the
 * "Premium" description and a tint from z1_2.b.g(), to one app-bar call.
 */
package cn.jzvd.demo.ui.genreDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bpva.video.player.free.R
import s1.z1_2
import app.ui.appbar.j0_2

object PremiumIconContent {
    @Composable
    fun Content() {
        j0_2.a(
            painterResource(R.drawable.ic_menu_premium),
            "Premium", tint = z1_2.b.g()
        )
    }
}
