/*
 * Pairs an Int name with a mutable clicked flag, false by default.
 */
package com.caldarel.hdvideoplayer.data.local

data class ThemeModel(
    val name: Int,
    var isClicked: Boolean = false
)
