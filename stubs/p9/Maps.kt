// Stand-in for the maps library's Compose applier, its listener holder and the map view's listener slots.
package p9

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.reflect.KProperty0

/** A node of the map applier, told when it joins and leaves the map. */
interface MapNode {
    fun onAttached()
    fun onRemoved()
}

/** The map view: the listener each event has now. */
class MapView { val listeners = HashMap<String, Any>() }

/** The map's applier: keeps its nodes in order, attaching and removing them. */
class p_2(val map: MapView) : AbstractApplier<Any>(Unit) {
    @JvmField val f = MapClickListeners()
    val nodes = mutableListOf<Any>()
    override fun insertTopDown(index: Int, instance: Any) {}
    override fun insertBottomUp(index: Int, instance: Any) { nodes.add(index, instance); (instance as MapNode).onAttached() }
    override fun remove(index: Int, count: Int) = repeat(count) { (nodes.removeAt(index) as MapNode).onRemoved() }
    override fun move(from: Int, to: Int, count: Int) = nodes.move(from, to, count)
    override fun onClear() { nodes.forEach { (it as MapNode).onRemoved() }; nodes.clear() }
}

/** The map's event callbacks, as state the composition reads. */
class MapClickListeners {
    var indoorStateChangeListener: Any? by mutableStateOf(null)
    var onMapClick: Any? by mutableStateOf(null)
    var onMapLongClick: Any? by mutableStateOf(null)
    var onMapLoaded: Any? by mutableStateOf(null)
    var onMyLocationButtonClick: Any? by mutableStateOf(null)
    var onMyLocationClick: Any? by mutableStateOf(null)
    var onPOIClick: Any? by mutableStateOf(null)
}

/** The map's listener for one event: hands each event to the holder's callback of the moment. */
class MapListener(private val callback: KProperty0<*>) {
    @Suppress("UNCHECKED_CAST")
    fun fire(event: Any?): Any? = when (val f = callback.get()) {
        is Function0<*> -> f()
        is Function1<*, *> -> (f as (Any?) -> Any?)(event)
        else -> null
    }
}
typealias C_2 = MapListener
typealias s_2 = MapListener
typealias t_2 = MapListener
typealias u_2 = MapListener
typealias v_2 = MapListener
typealias w_2 = MapListener
typealias x_2 = MapListener

private fun setter(event: String) = { map: MapView, listener: Any? -> if (listener == null) map.listeners.remove(event) else map.listeners.put(event, listener) }
object B_2 { val a = setter("indoorStateChange") }
object D_2 { val a = setter("mapClick") }
object E_2 { val a = setter("mapLongClick") }
object F_2 { val a = setter("mapLoaded") }
object y_2 { val a = setter("myLocationButtonClick") }
object z_2 { val a = setter("myLocationClick") }
object A_2 { val a = setter("poiClick") }
