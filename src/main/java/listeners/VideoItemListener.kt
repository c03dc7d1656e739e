/*
 * Callbacks for sharing a video path or removing a row.
 */
package listeners

interface VideoItemListener {
    fun onShareVideo(data: String)

    fun onVideoRemoved(position: Int, id: Long, data: String)
}
