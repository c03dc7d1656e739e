/*
 * Holds a saved video's path plus private id and timestamp fields.
 */
package app.vault

data class SavedVideo(
   private val id: Long=0L,
   val videoPath: String,
   private val timestamp: Long
)
