package fieldevents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The text of field [fieldId] changed to [text]. */
data class FieldEvent(val fieldId: String, val text: String)

/** Keeps a form's field texts as its field events arrive. */
class FieldEventHandler {
    val values = MutableStateFlow(emptyMap<String, String>())

    fun handle(event: FieldEvent) = values.update { it + (event.fieldId to event.text) }
}
