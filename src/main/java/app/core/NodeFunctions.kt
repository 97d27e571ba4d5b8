package app.core

import androidx.navigation.NavGraph

object NodeFunctions {
    /** A graph's start node; a plain destination has no next node. */
    @JvmField
    val NEXT_NODE: (Any) -> Any? = { node ->
        if (node is NavGraph) node.findNode(node.startDestinationId) else null
    }
}
