/*
 * Carries out the player's Android-side actions: sharing the current status file, entering
 * picture-in-picture with a single play/pause action, and muting or unmuting audio. The
 * picture-in-picture path runs createPIPMode, then isPipModeEnable, which calls
 * startPictureInPictureWithRatio and uses isPipModeCheck to choose between requesting PiP again
 * and a dialog that opens the app's settings screen. Play state is read from the static
 * PlayerVideoActivity.player, and both PiP builders broadcast the same PLAY_PAUSE intent action.
 * Mute state lives in a companion flag shared by every instance, and toggleSound flips it on each
 * call.
 */
package com.caldarel.hdvideoplayer.ui.player

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Rational
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.caldarel.hdvideoplayer.R
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel

class PlayerDelegateImpl : PlayerDelegate {
    companion object {
        /**
         * Process-wide mute flag that starts false, so the first toggleSound call mutes. It
         * records the last toggle and is never read back from AudioManager.
         */
        var isSoundMuted: Boolean = false
    }

    override fun shareStatus(
        activity: Activity,
        statusViewModel: StatusViewModel,
    ) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            // Status selected in the shared view model. A null value falls to the else branch,
            // where the !! throws and the catch below ends the share without showing anything.
            val model = statusViewModel.status
            intent.type = "image/mp4"
            // Statuses found through DocumentFile (isApi30) already carry a content URI, so it is
            // passed as is, without going through FileProvider.
            if (model != null && model.isApi30) {
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    model.documentFile.uri,
                )
            } else {
                // A file:// address may not leave the app (Android 7 and later); the app's
                // FileProvider hands the file out with a read grant.
                intent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, "com.bpva.video.player.free.provider", model!!.file!!),
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser asks the user to pick the target app each time. Any exception from
            // building or launching the intent is only printed.
            activity.startActivity(Intent.createChooser(intent, "Share image"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun startPictureInPictureWithRatio(activity: Activity) {
        try {
            // This runtime check stands behind the @RequiresApi annotation, so a call on an older
            // release reaches the log branch instead of calling enterPictureInPictureMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val actions: MutableList<RemoteAction> =
                    java.util.ArrayList<RemoteAction>()
                // Icon and request code both follow PlayerVideoActivity.player: while it is
                // playing, the action shows ic_play with request code 0, otherwise ic_pause with
                // code 1. A null player counts as not playing.
                val icon: Icon = if (PlayerVideoActivity.player != null &&
                    PlayerVideoActivity.player!!.isPlaying()
                ) {
                    Icon.createWithResource(
                        activity,
                        R.drawable.ic_play,
                    )
                } else {
                    Icon.createWithResource(
                        activity,
                        R.drawable.ic_pause,
                    )
                }
                val context: Context = activity
                // The two request codes give two separate PendingIntents for the same PLAY_PAUSE
                // action. FLAG_UPDATE_CURRENT reuses an existing one, and Android 12 and later
                // require FLAG_IMMUTABLE or FLAG_MUTABLE on every PendingIntent.
                val intent =
                    PendingIntent.getBroadcast(
                        context,
                        if (PlayerVideoActivity.player != null && PlayerVideoActivity.player!!.isPlaying()
                        ) {
                            0
                        } else {
                            1
                        },
                        Intent("com.caldarel.hdvideoplayer.PLAY_PAUSE"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                actions.add(
                    RemoteAction(
                        icon,
                        "Play/Pause",
                        "Play/Pause",
                        intent,
                    ),
                )
                // The window ratio is fixed at 16:9 whatever the video's own size, and this single
                // action is the PiP window's only button.
                activity.enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setActions(actions)
                        .setAspectRatio(Rational(16, 9))
                        .build(),
                )
            } else {
                Log.e("TAG", "Not Allowed")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun createPIPMode(activity: Activity) {
        // Delegates entirely to isPipModeEnable.
        isPipModeEnable(activity)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun isPipModeEnable(activity: Activity) {
        try {
            // PiP is requested here before the version check, then possibly a second time below,
            // depending on isPipModeCheck.
            startPictureInPictureWithRatio(activity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // isPipModeCheck reports whether the activity is already in PiP, so the dialog
                // appears whenever the first request has not put it there at this point.
                if (isPipModeCheck(activity)) {
                    startPictureInPictureWithRatio(activity)
                } else {
                    val alertDialogBuilder =
                        AlertDialog.Builder(activity)
                    alertDialogBuilder.setTitle("Enable Picture-in-Picture mode")
                    alertDialogBuilder.setMessage("Do you want to enable Picture-in-Picture mode?")
                    alertDialogBuilder.setPositiveButton("Yes") { dialog, which ->
                        // Open the app's details settings screen
                        val packageName = activity.packageName
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: URI tells the details screen which app to show.
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                    alertDialogBuilder.setNegativeButton("No") { dialog, which ->
                        // Do nothing
                    }
                    alertDialogBuilder.show()
                }
            } else {
                Toast.makeText(activity, "PiP Not Supported in this device", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun isPipModeCheck(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reads the activity's current window mode, not a user setting. Before Android 8 there
            // is no PiP, so the result is false.
            activity.isInPictureInPictureMode
        } else {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun buildPIPParams(
        context: Context,
        nowPlaying: Boolean,
    ): PictureInPictureParams {
        // nowPlaying picks the icon the same way startPictureInPictureWithRatio does: true gives
        // ic_play, false gives ic_pause.
        var icon: Icon? = null
        if (nowPlaying) {
            icon = Icon.createWithResource(context, R.drawable.ic_play)
        } else {
            icon = Icon.createWithResource(context, R.drawable.ic_pause)
        }

        // 'pendingIntent' is a PendingIntent that will be broadcast when the action is invoked in the
        // PiP window.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                Intent("com.caldarel.hdvideoplayer.PLAY_PAUSE"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        // Create a RemoteAction using icon, title, description, and pendingIntent.
        val action = RemoteAction(icon, "", "", pendingIntent)

        // Create a array of actions.
        val actions = java.util.ArrayList<RemoteAction>()
        // The action has an empty title and content description. Request code 0 with the same
        // PLAY_PAUSE intent makes its PendingIntent the same one startPictureInPictureWithRatio
        // creates while playing, so FLAG_UPDATE_CURRENT updates that shared intent.
        actions.add(action)

// These are the params we will use to configure our PiP.
        val rational = Rational(16, 9)
        // The params are only built and returned; this method does not apply them to any window.
        val pipParams: PictureInPictureParams? =
            PictureInPictureParams.Builder().setAspectRatio(rational).setActions(actions).build()

        // Builder.build() returns a non-null object, so the !! only undoes the nullable
        // declaration above.
        return pipParams!!
    }

    override fun toggleSound(
        sound: Float,
        activity: Activity,
        icSound: ImageView,
    ) {
        // ADJUST_MUTE and ADJUST_UNMUTE exist only from API 23, so older devices get a toast and
        // no audio change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Your code that requires API 23 or higher
            if (isSoundMuted) {
                // Unmute the sound
                unmuteSound(activity)
                // The icon shows the state just entered: ic_sound after unmuting, ic_mute after
                // muting.
                icSound.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_sound,
                    ),
                ) // Change the image to sound icon
            } else {
                // Mute the sound
                muteSound(activity)
                icSound.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_mute,
                    ),
                ) // Change the image to mute icon
            }
        } else {
            Toast.makeText(activity, "Device not supported", Toast.LENGTH_SHORT).show()
        }
        // Toggle the mute state
        isSoundMuted = !isSoundMuted
    }

    override fun unmuteSound(context: Context) {
        // adjustVolume acts on the stream the system considers most relevant at that moment, not
        // on a fixed stream. FLAG_PLAY_SOUND requests the audible feedback tone for the change.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustVolume(
            AudioManager.ADJUST_UNMUTE,
            AudioManager.FLAG_PLAY_SOUND,
        )
    }

    /**
     * Mutes the sound.
     *
     * @param context The context of the activity.
     */
    override fun muteSound(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustVolume(
            AudioManager.ADJUST_MUTE,
            AudioManager.FLAG_PLAY_SOUND,
        )
    }
}
