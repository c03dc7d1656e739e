/*
 * Singleton function object that turns an index into a DraggableItem, usable wherever an (Int) ->
 * DraggableItem is expected.
 */
package app.media2

object IndexItemFactory : (Int) -> DraggableItem {
    
    override fun invoke(index: Int): DraggableItem {
        return createItem(index)
    }
    
    fun createItem(index: Int): DraggableItem {
        return DraggableItem(index)
    }
}
