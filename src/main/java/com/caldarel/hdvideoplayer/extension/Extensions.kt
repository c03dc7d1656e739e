/*
 * Kotlin extension helpers shared by activities. They cover Navigation moves on the nav_host
 * controller, Glide image loading, opening links, and a history dialog. The navigation and link
 * helpers catch and log exceptions so that a failed move does not crash the caller. Each @JvmName
 * wrapper exposes the matching extension under a distinct static name for Java callers.
 */
package com.caldarel.hdvideoplayer.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.caldarel.hdvideoplayer.R

fun FragmentActivity.nextNavigateTo(navDirections: NavDirections) {
    // findNavController throws if nav_host is absent, and navigate throws if the direction is not
    // valid from the current destination; both failures end in the catch and leave the screen
    // unchanged.
    try {
        findNavController(R.id.nav_host).navigate(navDirections)

    } catch (e: Exception) {
        Log.e("TAG", "nextNavigateTo: ")
    }

}

/**
 * The wrapper takes the activity as an explicit argument and is compiled under its own JVM name,
 * so its static signature stays distinct from the extension's.
 */
@JvmName("nextNavigateFrom")
fun nextNavigateTo(activity: FragmentActivity, navDirections: NavDirections) =
    activity.nextNavigateTo(navDirections)

fun ImageView.loadWithGlide(image: String) {
    Glide.with(this).load(image).into(this)
}

fun ImageView.loadWithGlide(image: Int) {
    Glide.with(this).load(image).into(this)
}

fun FragmentActivity.nextNavigateWithId(id: Int, bundle: Bundle) {
    try {
        findNavController(R.id.nav_host).navigate(id, bundle)
    } catch (e: Exception) {
        Log.e("TAG", "nextNavigateTo: ")
    }
}

@JvmName("nextNavigateWithIdFrom")
fun nextNavigateWithId(activity: FragmentActivity, id: Int, bundle: Bundle) =
    activity.nextNavigateWithId(id, bundle)

fun FragmentActivity.backNavigateTo() {
    try {
        findNavController(R.id.nav_host).popBackStack()
    } catch (e: Exception) {
        Log.e("TAG", "Error during back navigation: ${e.message}", e)
    }
}

@JvmName("backNavigateFrom")
fun backNavigateTo(activity: FragmentActivity) = activity.backNavigateTo()

/**
 * startActivity throws ActivityNotFoundException when no app can handle the URI; the catch only
 * prints the stack trace.
 */
fun Activity.openLink(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.homeDeleteAllHistory() {
    val alertDialogBuilder = AlertDialog.Builder(this)
    val dialogView = layoutInflater.inflate(R.layout.delete_history_alert_dialog_layout, null)

    alertDialogBuilder.setView(dialogView)

    val alertDialog = alertDialogBuilder.create()
    // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
    // visible around the dialog content.
    alertDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
    alertDialog.show()
    alertDialog.apply {
        val crossBtn: ImageView = dialogView.findViewById(R.id.imageView6)
        val okButton: ImageView = dialogView.findViewById(R.id.okButton)

        crossBtn.setOnClickListener {
            this.dismiss()
        }

        // The OK button finishes the host Activity instead of dismissing the dialog.
        okButton.setOnClickListener {
            finish()
        }
    }

}

/**
 * Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a value
 * without the leading '#', and nothing here catches it.
 */
fun ImageView.glideWithColorString(color: String) {
    Glide.with(this.context)
        .load(ColorDrawable(Color.parseColor(color)))
        .into(this)
}
