package playback

/** The sleep timer's choices; no timer is null. */
enum class SleepTimer(val minutes: Int) {
    MIN_10(10),
    MIN_30(30),
    MIN_60(60),
}
