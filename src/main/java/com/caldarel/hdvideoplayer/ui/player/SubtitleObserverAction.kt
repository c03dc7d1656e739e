package com.caldarel.hdvideoplayer.ui.player

internal class SubtitleObserverAction(
    private val subtitle: String,
    private val activity: PlayerVideoActivity
) : (Boolean) -> Unit {

    // Applies the subtitle once the player is initialized, resuming at the current playback position
    override fun invoke(isInitialized: Boolean) {
        // An empty subtitle, or a player not yet initialized, leaves the subtitle view untouched.
        if (subtitle.isNotEmpty() && isInitialized) {
            val subtitleView = activity.binding?.videoView?.subtitleView
            activity.setSubTitle(
                subtitle,
                subtitleView!!,
                activity.viewModel.playbackPosition
            )
        }
    }
}
