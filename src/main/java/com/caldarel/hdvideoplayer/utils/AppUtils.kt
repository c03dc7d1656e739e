package com.caldarel.hdvideoplayer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import com.caldarel.hdvideoplayer.BuildConfig
import com.caldarel.hdvideoplayer.MyApplication
import com.caldarel.hdvideoplayer.ui.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/** Helpers shared by the screens: analytics, bars, files of the media store, time texts. */
object AppUtils {

    /** Set when the theme screen restarts the main screen. */
    var fromTheme = false

    private val youTubeLink =
        Regex("^(https?://)?(www\\.|m\\.)?(youtube\\.com/(watch\\?(.*&)?v=|shorts/|embed/|live/)|youtu\\.be/)[\\w-]{6,}.*$")

    /** Logs a user action to Analytics, with the screen it happened on. */
    fun firebaseUserAction(event: String, screen: String) {
        val context = MyApplication.context ?: return
        try {
            // Without a configured Firebase app there is nothing to log to.
            if (FirebaseApp.getApps(context).isEmpty()) return
            Firebase.analytics.logEvent(event) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            }
        } catch (e: Exception) {
            Log.e("AppUtils", "firebaseUserAction: $e")
        }
    }

    /** The main screen that hosts the calling fragment. */
    fun getMain(activity: Activity?): MainActivity = activity as MainActivity

    /** Colours the status bar; [lightBar] asks for dark icons on a light bar. */
    fun changeStatusBarColor(@ColorRes color: Int, activity: Activity, lightBar: Boolean) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
    }

    /** Lets the screen's own background show through the status bar. */
    fun transparentStausBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /** Shows the theme's drawable behind a transparent status bar. */
    fun changeThemeStatusBarColor(@DrawableRes drawable: Int, activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawable))
    }

    /** Gives the action bar, where the screen has one, the theme's drawable. */
    fun setActionBarColor(@DrawableRes drawable: Int, activity: Activity) {
        (activity as? AppCompatActivity)?.supportActionBar
            ?.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawable))
    }

    /** Opens the app's page in the store app, or in the browser when there is no store app. */
    fun rateus(context: Context) {
        val packageName = context.packageName
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags)
            )
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    ).addFlags(flags)
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun isInternetAvailable(context: Context): Boolean = NetworkUtils.isOnline(context)

    /** "m:ss", or "h:mm:ss" from an hour on, for a duration in milliseconds. */
    fun getDurationString(duration: Long): String {
        val totalSeconds = duration / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    /** Player time text ("mm:ss" or "hh:mm:ss") for a position in milliseconds. */
    fun stringForTime(timeMs: Long?): String? {
        if (timeMs == null || timeMs < 0) return "00:00"
        val totalSeconds = timeMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** "mm:ss", or "hh:mm:ss" from an hour on, for a duration in seconds. */
    fun convertSecondsToTimeString(duration: Long): String = stringForTime(duration * 1000) ?: "00:00"

    /** Whether the link is a YouTube video (watch, short, embed, live or youtu.be link). */
    fun isYouTubeVideoLink(url: String): Boolean = youTubeLink.matches(url.trim())

    /** The file path behind a media-store or file uri, or null when it has none. */
    fun getFilePathFromContentUri(uri: Uri, context: Context): String? =
        queryDataPath(context.contentResolver, uri)

    fun getPathFromUri(context: Context, uri: Uri): String? = queryDataPath(context.contentResolver, uri)

    fun getAudioPathFRomUri(context: Context, uri: Uri): String? = queryDataPath(context.contentResolver, uri)

    fun getOriginalImagePath(contentResolver: ContentResolver, uri: Uri): String? =
        queryDataPath(contentResolver, uri)

    @Suppress("DEPRECATION")
    private fun queryDataPath(contentResolver: ContentResolver, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
        } catch (e: Exception) {
            Log.e("AppUtils", "path of $uri: $e")
            null
        }
    }

    /** Deletes the media-store entry and its file; true when a row was deleted. */
    fun deleteAudioFile(context: Context, uri: Uri): Boolean =
        context.contentResolver.delete(uri, null, null) > 0

    fun deleteVideoFile(context: Context, uri: Uri): Boolean =
        context.contentResolver.delete(uri, null, null) > 0

    /** Offers the audio file to the apps that can share it. */
    fun shareAudio(context: Context?, file: File) {
        context ?: return
        try {
            val uri = FileProvider.getUriForFile(context, "${BuildConfig.APPLICATION_ID}.provider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "audio/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            Log.e("AppUtils", "shareAudio: $e")
        }
    }

    /** Removes the fragment with this tag, if one is added, and hides the view that held it. */
    fun hideFragment(activity: AppCompatActivity, tag: String) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: return
        (fragment.view?.parent as? View)?.visibility = View.GONE
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun getWindow(activity: Activity?): Window? = activity?.window

    /** Copies what the surface shows into a bitmap; hands null on to [callback] when that fails. */
    fun takeScreenshotWithPixelCopy(surfaceView: SurfaceView, callback: (Bitmap?) -> Unit) {
        if (surfaceView.width <= 0 || surfaceView.height <= 0) {
            callback(null)
            return
        }
        val bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
        try {
            PixelCopy.request(surfaceView, bitmap, { result ->
                callback(if (result == PixelCopy.SUCCESS) bitmap else null)
            }, Handler(Looper.getMainLooper()))
        } catch (e: Exception) {
            Log.e("AppUtils", "takeScreenshotWithPixelCopy: $e")
            callback(null)
        }
    }

    /** Saves the bitmap as a PNG in the shared Pictures folder; [onSaved] tells whether it was saved. */
    fun saveScreenshotToExternalStorage(bitmap: Bitmap, onSaved: (Boolean) -> Unit) {
        val context = MyApplication.context ?: return onSaved(false)
        val name = "Screenshot_${System.currentTimeMillis()}.png"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                ) ?: return onSaved(false)
                context.contentResolver.openOutputStream(uri)?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                FileOutputStream(File(dir, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            onSaved(true)
        } catch (e: Exception) {
            Log.e("AppUtils", "saveScreenshotToExternalStorage: $e")
            onSaved(false)
        }
    }
}
