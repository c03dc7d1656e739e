package app.media2

/**
 * Data class: equality and hashCode depend solely on index.
 */
data class DraggableItem(val index: Int) {
}
