/*
 * Maps an element to the child items a tree walk visits under it. Leaf kinds yield an empty list,
 * and each container kind hands its children and the resolver to the matching items builder.
 * nodeTree wraps the receiver in a NodeTree with no predicate, no function and unlimited depth.
 */
package app.accessibility

import element.Element
import items.NodeItem
import items.boxItems
import items.columnItems
import items.gridItems
import items.rowItems
import items.scrollItems
import items.stackItems
import resolve.Resolver

/**
 * Returns the child [NodeItem]s of [element]; leaf kinds have none.
 */
internal fun childrenOf(element: Element, resolver: Resolver): List<NodeItem> {
    // This is a when expression with no else branch, so it must cover every Element subtype; a new
    // subtype fails to compile until it gets a branch here.
    return when (element) {
        is Element.Text,
        is Element.Image,
        is Element.Button,
        is Element.Checkbox,
        is Element.Switch,
        is Element.Slider,
        is Element.Divider,
        is Element.Icon,
        is Element.Spacer,
        is Element.Progress -> emptyList()
        is Element.Row -> element.children.let { rowItems(it, resolver) }
        is Element.Column -> element.children.let { columnItems(it, resolver) }
        is Element.Box -> element.children.let { boxItems(it, resolver) }
        is Element.Stack -> element.children.let { stackItems(it, resolver) }
        is Element.Grid -> element.children.let { gridItems(it, resolver) }
        is Element.Scroll -> element.children.let { scrollItems(it, resolver) }
    }
}

/** Creates a depth-first [NodeTree] starting at this element. */
fun Element.nodeTree(resolver: Resolver): NodeTree = NodeTree(this, resolver)
