package utils

import java.io.File

/** The listing's search: file names and folder names holding the text, ignoring case. */
object SearchFilter {
    private fun matches(text: String?, path: String) = File(path).name.contains(text.orEmpty().trim(), ignoreCase = true)

    fun filterPaths(text: String?, paths: List<String>?): ArrayList<String> =
        ArrayList(paths.orEmpty().filter { matches(text, it) })

    /** A folder whose name matches keeps all its videos; any other keeps only its matching ones. */
    fun filterFolders(text: String?, folders: Map<String, ArrayList<String>>?): LinkedHashMap<String, ArrayList<String>> {
        val result = LinkedHashMap<String, ArrayList<String>>()
        folders.orEmpty().forEach { (folder, paths) ->
            val kept = if (matches(text, folder)) paths else filterPaths(text, paths)
            if (kept.isNotEmpty()) result[folder] = ArrayList(kept)
        }
        return result
    }
}
