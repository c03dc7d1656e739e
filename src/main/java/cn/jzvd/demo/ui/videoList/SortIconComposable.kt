/*
 * Shows the sort-order drawable as an icon labelled "Sort", and unlike the premium icon it is
 * tinted with the current content color.
 */
package cn.jzvd.demo.ui.videoList

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bpva.video.player.free.R

object SortIconComposable {
    @Composable
    fun Content() {
        Icon(
            painter = painterResource(R.drawable.ic_sort_order),
            contentDescription = "Sort"
        )
    }
}
