package com.caldarel.hdvideoplayer.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts; callable from any thread (billing answers on its own threads). */
object ToastUtils {

    fun showToast(context: Context, message: String) {
        val appContext = context.applicationContext ?: context
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showErrorToast(context: Context) {
        showToast(context, "Something went wrong, please try again")
    }
}
