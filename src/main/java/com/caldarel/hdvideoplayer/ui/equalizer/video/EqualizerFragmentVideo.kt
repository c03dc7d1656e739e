package com.caldarel.hdvideoplayer.ui.equalizer.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.caldarel.hdvideoplayer.databinding.ItemPresetEqualizerVideoBinding
import com.caldarel.hdvideoplayer.ui.equalizer.EqualizerFragmentBase

/** The video player's equalizer; built with [newBuilder] for the player's audio session. */
class EqualizerFragmentVideo : EqualizerFragmentBase() {

    override fun inflatePresetRow(inflater: LayoutInflater, parent: ViewGroup): Pair<View, TextView> {
        val row = ItemPresetEqualizerVideoBinding.inflate(inflater, parent, false)
        return row.root to row.textPreset
    }

    class Builder {
        private var audioSessionId = 0

        fun setAudioSessionId(id: Int): Builder {
            audioSessionId = id
            return this
        }

        fun build(): EqualizerFragmentVideo =
            EqualizerFragmentVideo().apply { arguments = bundleOf(ARG_SESSION_ID to audioSessionId) }
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
