/*
 * Reads cursor columns with fallbacks: a missing column (index -1) or an SQL NULL yields 0 or an
 * empty string instead of a failed read.
 */
package app.media2

import android.database.Cursor

fun Cursor.getLongOrZero(columnIndex: Int): Long =
    if (columnIndex == -1 || isNull(columnIndex)) 0 else getLong(columnIndex)

fun Cursor.getStringOrEmpty(columnIndex: Int): String =
    if (columnIndex == -1 || isNull(columnIndex)) "" else getString(columnIndex) ?: ""
