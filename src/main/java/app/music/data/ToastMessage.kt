package app.music.data

/** The text of a short message over the player. */
data class ToastMessage(val title: String)
