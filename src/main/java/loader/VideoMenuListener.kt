/*
 * Reports which menu item was chosen for a video path.
 */
package loader

interface VideoMenuListener {
    fun onItemMenuAction(videoPath: String, itemId: Int)
}
