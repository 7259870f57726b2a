package estimate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import state.StateHolder

/** The longest text a field takes. */
class InputLimits(private val max: Int) {
    fun maxLength() = max
}

data class TextInput(val text: String, val limits: InputLimits)
data class NoteState(val noteField: TextInput)

/** The note to the driver on the estimate screen. */
class NoteViewModel(maxLength: Int) : ViewModel(), StateHolder<NoteState> {
    override val state = MutableStateFlow(NoteState(TextInput("", InputLimits(maxLength))))
}

/** The rider picked ride option [rideOptionId] on the estimate screen. */
data class EstimateEvent(val rideOptionId: String)

/** Keeps the ride option the rider picked. */
class EstimateEventHandler {
    val selectedOption = MutableStateFlow<String?>(null)

    fun handle(event: EstimateEvent) {
        selectedOption.value = event.rideOptionId
    }
}
