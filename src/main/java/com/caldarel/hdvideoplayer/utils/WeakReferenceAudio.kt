package com.caldarel.hdvideoplayer.utils

import com.caldarel.hdvideoplayer.ui.albumb.model.Albums
import com.caldarel.hdvideoplayer.ui.artist.model.Artist
import com.caldarel.hdvideoplayer.ui.songs.model.Audio

/**
 * The latest lists of the music tabs (one instance for the app), so the search screen can search
 * them without loading them again.
 */
class WeakReferenceAudio {
    var objectaudio: List<Audio> = emptyList()
    var objectalbum: List<Albums> = emptyList()
    var objectartist: List<Artist> = emptyList()
    var objectfav: MutableList<Audio> = mutableListOf()

    @JvmName("putObjectaudio")
    fun setObjectaudio(list: List<Audio>) {
        objectaudio = list
    }

    @JvmName("putObjectalbum")
    fun setObjectalbum(list: List<Albums>) {
        objectalbum = list
    }
}
