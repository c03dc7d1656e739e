package model

/** The videos of the device in the chosen order, by folder, with what the search leaves of them. */
class VideoListInfo(
    val videoPaths: ArrayList<String>,
    var filteredVideoPaths: ArrayList<String>?,
    val folders: LinkedHashMap<String, ArrayList<String>>,
    var filteredFolders: LinkedHashMap<String, ArrayList<String>>?,
    val videoNames: HashMap<String, String>,
    val videoPositions: HashMap<String, Int>,
)
