/*
 * Two screen orientations, portrait and landscape, as a plain enum with no data.
 */
package playback

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
