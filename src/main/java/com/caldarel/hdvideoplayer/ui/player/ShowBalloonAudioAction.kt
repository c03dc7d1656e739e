/*
 * Hands icBgAudio to viewModel.showNextBalloon as the anchor view, and does nothing while binding
 * or icBgAudio is null.
 */
package com.caldarel.hdvideoplayer.ui.player

internal class ShowBalloonAudioAction(
    private val activity: PlayerVideoActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding?.icBgAudio?.let { anchor ->
            activity.viewModel.showNextBalloon(anchor, activity)
        }
    }
}
