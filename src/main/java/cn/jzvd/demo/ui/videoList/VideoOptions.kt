package cn.jzvd.demo.ui.videoList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.album.ModalInputTextBottomSheet
import app.album.VideoOptionsScreen
import app.media2.MediaFiles
import app.media2.PremiumSetup
import app.music.data.VideoItem
import app.ui.senderRequests.DeleteVideoRequest
import app.ui.senderRequests.LockVideoSenderRequest
import app.ui.senderRequests.RenameVideoRequest
import com.bpva.video.player.free.R

/**
 * The options sheet of the video a list row opened ([video]; null: none) and the requests it starts:
 * favourite, share, rename (the name checked by the input sheet), delete and lock into the secret folder.
 * A video renamed, deleted or locked away is handed to the list's view model.
 */
@Composable
fun VideoOptions(
    video: MutableState<VideoItem?>,
    onFavoriteClicked: (VideoItem) -> Unit,
    onRenamed: (VideoItem, String) -> Unit,
    onDeleted: (VideoItem) -> Unit,
) {
    val context = LocalContext.current
    var renaming by remember { mutableStateOf<VideoItem?>(null) }
    val rename = remember { mutableStateOf<Pair<VideoItem, String>?>(null) }
    val delete = remember { mutableStateOf<VideoItem?>(null) }
    val lock = remember { mutableStateOf<VideoItem?>(null) }
    // the editor is a premium part: without a purchase it stays locked
    VideoOptionsScreen.VideoOptionsSheet(
        isLocked = !PremiumSetup.isPremium(),
        videoData = video.value,
        onAddFavoritesClicked = onFavoriteClicked,
        onRemoveFavoritesClicked = onFavoriteClicked,
        onShareClicked = { MediaFiles.shareVideoPath(context, it.path) },
        onLockClicked = { lock.value = it },
        onEditClicked = {},
        onRenameClicked = { renaming = it },
        onDeleteClicked = { delete.value = it },
        onDismiss = { video.value = null },
    )
    val target = renaming
    ModalInputTextBottomSheet(
        show = target != null,
        onDismissRequest = { renaming = null },
        title = stringResource(R.string.rename),
        text = target?.name ?: "",
        hint = stringResource(R.string.input_file_name_hint),
        confirmButtonText = stringResource(R.string.confirm),
        onConfirmClicked = { name -> target?.let { rename.value = it to name } },
    )
    RenameVideoRequest(rename) { renamed, name, done -> if (done) onRenamed(renamed, name) }
    DeleteVideoRequest(delete) { deleted, done -> if (done) onDeleted(deleted) }
    LockVideoSenderRequest(lock) { done, locked -> if (done) onDeleted(locked) }
}
