/*
 * Shows the premium drawable as an icon labelled "Premium".
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.bpva.video.player.free.R

object PremiumIconComposable {
    @Composable
    fun Content() {
        // Color.Unspecified turns off the content-color tint, so the drawable keeps its own
        // colors.
        Icon(
            painter = painterResource(R.drawable.ic_menu_premium),
            contentDescription = "Premium",
            tint = Color.Unspecified
        )
    }
}
