/*
 * Holds a row's thumbnail and its share and save buttons, looked up once from the item layout so
 * VideoAdapter can rebind them without calling findViewById again.
 */
package app.statuses.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bpva.video.player.free.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ImageButton shareButton, saveButton;


    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);

        thumbnail = itemView.findViewById(R.id.ivThumbnail);
        saveButton = itemView.findViewById(R.id.save);
        shareButton = itemView.findViewById(R.id.share);
    }
}
