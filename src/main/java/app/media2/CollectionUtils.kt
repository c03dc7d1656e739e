/*
 * Helpers that return edited copies of lists, check through ActivityManager whether a service
 * class is running, and turn a bitmap list into exactly four bitmaps.
 */
package app.media2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap

fun <T> List<T>.plusItem(item: T): List<T> {
    return this + item
}

fun <T> List<T>.minusItem(item: T): List<T> {
    // Drops every element equal to item, not just the first one.
    return filter { it != item }
}

fun <T> List<T>.replaceAt(index: Int, item: T): List<T> {
    return mapIndexed { i, existing -> if (i == index) item else existing }
}

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        ?: return false

    return manager.getRunningServices(Int.MAX_VALUE)
        ?.any { it.service.className == serviceClass.name } == true
}

fun cycleToFour(original: List<Bitmap>): List<Bitmap> {
    if (original.isEmpty()) return emptyList()

    val base = original.take(4)
    val result = ArrayList<Bitmap>()

    // Repeats the first up to four inputs in order, so inputs A, B, C give A, B, C, A.
    for (i in 0 until 4) {
        result.add(base[i % base.size])
    }

    return result
}
