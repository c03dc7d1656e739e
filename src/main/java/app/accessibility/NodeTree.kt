/*
 * Walks an element tree depth-first as a lazy sequence of NodeItems, keeping a stack of frames
 * instead of recursing over the tree. Each frame yields its own item, then its children one by
 * one. A child that comes back gets its own frame pushed, and that frame yields the child and then
 * its subtree. A predicate prunes whole branches, and a function runs once a branch's children are
 * exhausted.
 */
package app.accessibility

import element.Element
import items.NodeItem
import items.nodeItemOf
import resolve.Resolver

class NodeTree private constructor(
    private val root: Element,
    private val resolver: Resolver,
    private val predicate: ((Element) -> Boolean)?,
    private val function: ((Element) -> Unit)?,
    private val maxDepth: Int
) : Sequence<NodeItem> {

    constructor(root: Element, resolver: Resolver) : this(root, resolver, null, null, Int.MAX_VALUE)

    fun withPredicate(predicate: (Element) -> Boolean) =
        NodeTree(root, resolver, predicate, function, maxDepth)

    fun withFunction(function: (Element) -> Unit) =
        NodeTree(root, resolver, predicate, function, maxDepth)

    /**
     * Each call starts a fresh stack from the root, so the sequence can be iterated more than
     * once.
     */
    override fun iterator(): Iterator<NodeItem> = DepthFirstIterator(root, resolver)

    private inner class DepthFirstIterator(
        private val root: Element,
        private val resolver: Resolver
    ) : AbstractIterator<NodeItem>() {

        private val stack = ArrayDeque<NodeFrame>()

        init {
            stack.addLast(frameFor(nodeItemOf(root, resolver)))
        }

        private fun nextItem(): NodeItem? {
            val frame = stack.lastOrNull() ?: return null
            val item = frame.next()
            return when {
                item == null -> {
                    // An exhausted or rejected frame is popped, and the walk resumes in its
                    // parent.
                    stack.removeLast()
                    nextItem()
                }
                // A child differs from its frame's item, so a frame is pushed for it and yields it
                // on the recursive call. If skipsChildren is true or the stack is already maxDepth
                // frames deep, the child is yielded directly. With maxDepth 2, for example,
                // grandchildren of the root come out this way, without a predicate check or
                // function call.
                item !== frame.item && !skipsChildren(item.element) && stack.size < maxDepth -> {
                    stack.addLast(frameFor(item))
                    nextItem()
                }
                else -> item
            }
        }

        private fun frameFor(item: NodeItem): NodeFrame =
            if (isBranch(item.element)) {
                FilteredFrame(item, predicate, function)
            } else {
                SingleItemFrame(item)
            }

        override fun computeNext() {
            val item = nextItem()
            if (item != null) {
                setNext(item)
            } else {
                done()
            }
        }
    }

    private interface NodeFrame {
        fun next(): NodeItem?
        val item: NodeItem
    }

    /** Yields only its own item, then completes. */
    private class SingleItemFrame(override val item: NodeItem) : NodeFrame {
        private var consumed = false

        override fun next(): NodeItem? = if (consumed) {
            null
        } else {
            consumed = true
            item
        }
    }

    private class FilteredFrame(
        override val item: NodeItem,
        private val predicate: ((Element) -> Boolean)?,
        private val function: ((Element) -> Unit)?
    ) : NodeFrame {
        private var visited = false
        private var children: List<NodeItem>? = null
        private var childIndex = 0

        override fun next(): NodeItem? {
            if (!visited) {
                // A rejected element returns null before it is yielded, so its frame is popped,
                // and neither its children nor the function are reached. A rejected root leaves
                // the sequence empty.
                if (predicate != null && !predicate.invoke(item.element)) return null
                visited = true
                return item
            }
            // The children are built once, on the first call after the item is yielded, using the
            // item's own resolver, and then cached.
            val kids = children ?: childrenOf(item.element, item.resolver).also { children = it }
            if (childIndex < kids.size) return kids[childIndex++]
            // This runs only after the last child's frame, and so its whole subtree, has been
            // popped, which gives post-order.
            function?.invoke(item.element)
            return null
        }
    }
}
