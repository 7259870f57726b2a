/*
 * Holds a ride's stops as Compose state, with one text field per stop built once from the initial
 * places. It also keeps the index of the field being edited and the search query. setPlaces
 * replaces the stop list without touching placeFields, so the fields keep their own text.
 */
package taxiplaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tormevan.rider.data.taxi.Place

/** The text field of one stop. */
data class PlaceField(val value: TextFieldValue)

/** The ride's stops, one text field each, and the field being edited ([selectedIndex]). */
class TaxiPlacesViewModel(initial: List<Place>) : ViewModel() {
    /**
     * A Place whose name and address are both empty.
     */
    val emptyPlace = Place("", "")
    private var stops by mutableStateOf(initial)
    val placeFields = mutableStateListOf(*initial.map { PlaceField(TextFieldValue(it.name)) }.toTypedArray())
    /**
     * Starts at 0, the first stop's field; selectedIndex exposes it read-only.
     */
    val mutableSelectedIndex = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> get() = mutableSelectedIndex
    val query = MutableStateFlow("")

    fun places(): List<Place> = stops

    fun setPlaces(places: List<Place>) {
        stops = places
    }

    fun onQueryChanged(text: String) {
        query.value = text
    }
}
