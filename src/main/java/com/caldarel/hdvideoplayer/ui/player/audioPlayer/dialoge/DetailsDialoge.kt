/*
 * Shows a read-only details dialog for one song. It takes the title and artist from the Audio item
 * and the other fields from the caller's arguments, and OK dismisses it.
 */
package com.caldarel.hdvideoplayer.ui.player.audioPlayer.dialoge

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.caldarel.hdvideoplayer.databinding.SongDetailsDialogBinding
import com.caldarel.hdvideoplayer.ui.songs.model.Audio
import com.caldarel.hdvideoplayer.utils.AppUtils

class DetailsDialoge(
    context: Context,
    item: Audio,
    albumName: String,
    duration: Long,
    songSize: String?,
    dateAdded: String?,
    path: String?
) : AlertDialog(context) {
    private var dialogBinding: SongDetailsDialogBinding =
        SongDetailsDialogBinding.inflate(LayoutInflater.from(context))

    init {

        dialogBinding.title.setText(item.title)
        dialogBinding.album.setText(albumName)
        dialogBinding.artist.setText(item.artist)
        // The raw duration value is turned into a display string by the shared AppUtils helper
        // before it is placed in its field.
        val time=AppUtils.convertSecondsToTimeString(duration)
        dialogBinding.time.setText(time)
        // The unit is appended as plain text. A null songSize is rendered by the string template
        // as "null MB".
        dialogBinding.size.setText("${songSize} MB")
        dialogBinding.date.setText(dateAdded)
        dialogBinding.path.setText(path)



        dialogBinding.btnOk.setOnClickListener {
            this.dismiss()
        }
        this.setView(dialogBinding.root)
    }


}
