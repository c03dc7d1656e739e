/*
 * Shows ad slots in Compose by hosting inflated Android view layouts: one anchored adaptive banner
 * and one MREC. Each composable first checks LocalInspectionMode, so previews draw a fixed-size
 * Spacer instead of inflating the real layout. Otherwise it emits the ad view only when
 * PremiumSetup.isPremium() returns false. For premium users nothing is emitted and no space is
 * reserved.
 */
package app.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.media2.PremiumSetup
import com.bpva.video.player.free.R

@Composable
fun AdaptiveBanner(modifier: Modifier = Modifier) {
    if (LocalInspectionMode.current) {
        // Preview placeholder that is full width by 60dp; it ignores the caller's modifier.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp))
    } else {
        if (!PremiumSetup.isPremium()) {
            AndroidView(
                modifier = modifier.fillMaxWidth(),
                factory = { context ->
                    FrameLayout(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Inflating with this FrameLayout as root attaches the layout's views into
                        // it, so the FrameLayout returned to AndroidView holds the banner; the
                        // factory runs when the AndroidView is created, not on every
                        // recomposition.
                        LayoutInflater.from(context)
                            .inflate(R.layout.ph_banner_adaptive_anchored, this)
                    }
                }
            )
        }
    }
}

@Composable
fun MREC(modifier: Modifier = Modifier) {
    if (LocalInspectionMode.current) {
        // A 300 by 250dp placeholder, drawn only in previews.
        Spacer(modifier = Modifier.size(300.dp, 250.dp))
    } else {
        if (!PremiumSetup.isPremium()) {
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    FrameLayout(context).apply {
                        // Wrap content on both axes lets the MREC layout set its own size, unlike
                        // the adaptive banner, which stretches to the parent width.
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        LayoutInflater.from(context)
                            .inflate(R.layout.ph_banner_mrec, this)
                    }
                }
            )
        }
    }
}
