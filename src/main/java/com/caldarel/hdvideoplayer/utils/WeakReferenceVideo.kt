package com.caldarel.hdvideoplayer.utils

import com.caldarel.hdvideoplayer.ui.folder.model.Folder
import com.caldarel.hdvideoplayer.ui.videos.model.Video

/**
 * The latest lists of the video tabs (one instance for the app), so the search screen can search
 * them without loading them again.
 */
class WeakReferenceVideo {
    var objectvideo: List<Video> = emptyList()
    var objectfolder: List<Folder> = emptyList()
}
