package playback

/** How the video fills the screen; the resize button steps through them in turn. */
enum class ResizeMode {
    FIT,
    FILL,
    ZOOM;

    val nextMode: ResizeMode get() = entries[(ordinal + 1) % entries.size]
}
