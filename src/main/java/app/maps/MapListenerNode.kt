package app.maps

import p9.MapNode
import p9.MapView
import p9.p_2

/** Registers [listener] on the applier's map through [setter] while the node is in the composition. */
class MapListenerNode(private val applier: p_2, private val setter: Any, private val listener: Any) : MapNode {
    @Suppress("UNCHECKED_CAST")
    private fun set(value: Any?) = (setter as (MapView, Any?) -> Any?)(applier.map, value)
    override fun onAttached() { set(listener) }
    override fun onRemoved() { set(null) }
}
