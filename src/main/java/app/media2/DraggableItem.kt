package app.media2

/**
 * Data class: equality and hashCode depend solely on index. Serializable, as a lazy list's item
 * key must be storable in a Bundle.
 */
data class DraggableItem(val index: Int) : java.io.Serializable {
}
