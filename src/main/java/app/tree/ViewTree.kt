package app.tree

import app.key.Key

/** The nodes of a view tree; some carry a [Key]. */
class ViewTree(val nodes: List<Any>)

class KeyedNode(val key: Key)
