/*
 * Hands menuButton to viewModel.showNextBalloon as the anchor view, and does nothing while binding
 * or menuButton is null.
 */
package com.caldarel.hdvideoplayer.ui.player

internal class ShowBalloonMenuAction(
    private val activity: PlayerVideoActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding?.menuButton?.let { anchor ->
            activity.viewModel.showNextBalloon(anchor, activity)
        }
    }
}
