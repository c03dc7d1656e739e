package com.caldarel.hdvideoplayer.ui.fragments

/** Told which theme of the carousel the user is looking at, so it can be previewed. */
interface themeListener {
    fun onThemeClicked(position: Int)
}
