/*
 * Shows a confirmation dialog for deleting an audio item, built on the inflated delete layout.
 * Cancel dismisses the dialog, and the layout is set as its content view while it is being
 * constructed.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.caldarel.hdvideoplayer.databinding.PlayerDeleteDialogeBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

class DeleteDialoge(context: Context, item: Audio) : AlertDialog(context) {
    var deleteDialogBinding: PlayerDeleteDialogeBinding = PlayerDeleteDialogeBinding.inflate(LayoutInflater.from(context))

    init {
        deleteDialogBinding.btnDelete.setOnClickListener {
        }
        deleteDialogBinding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        this.setView(deleteDialogBinding.root)
    }
}
