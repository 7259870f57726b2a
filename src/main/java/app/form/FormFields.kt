package app.form

import kotlinx.coroutines.flow.MutableStateFlow

/** A form element that names the field its value goes to. */
interface Identifiable { val identifier: IdentifierSpec }

/** A checkbox field. */
class Field(override val identifier: IdentifierSpec) : Identifiable

/** A field whose entry is passed on as it is. */
class Label(override val identifier: IdentifierSpec) : Identifiable

/** A one-time-code field, complete at [limit]'s length. */
class LengthRule(override val identifier: IdentifierSpec, val limit: LengthLimit) : Identifiable

class LengthLimit(val maxLength: Int)

/** Whether a required checkbox reports its error. */
class Flags(val enabled: Boolean)

/** A dropdown; [value] holds its choices. */
class Indicator(val value: Choices)

class Choices(private val labels: List<String>) {
    fun items() = labels
}

/** The field that gets the card-scan trailing icon. */
object FieldIdentifier {
    val actionField = IdentifierSpec("card[number]")
}

/** An item of a form, attached to the form's owner while shown. */
open class FormItem(val identifier: IdentifierSpec) {
    var owner: Any? = null
    fun attach(owner: Any?) { this.owner = owner }
}

/** An item showing one input field, whose control is [spec]. */
class FieldHolder(identifier: IdentifierSpec, val spec: FieldControl?) : FormItem(identifier)

/** The control behind a field; [state] is its part with a trailing icon, when it has one. */
class FieldControl(val state: ConditionalItem?)

/** A field part whose trailing icon comes and goes. */
class ConditionalItem {
    val icon = MutableStateFlow<TrailingIcon?>(null)
}

/** An icon at the end of a field: image, content description, tint, and what a click does. */
data class TrailingIcon(val drawable: Int, val contentDescription: Int, val isTintable: Boolean, val onClick: IconAction)

/** A click action of [kind] on [target]. */
data class IconAction(val kind: Int, val target: Any?)

/** A form: its items ([values]), its [controller] and [config], the [owner] items attach to. */
class FormState(val values: FormValues, val controller: Any?, val config: Any?, val owner: Any?) {
    val parent = FormParent(FormStore(FieldCache()))
}

/** The items of a form, all and by key. */
class FormValues(val all: List<FormItem>?, val byKey: Map<String, List<FormItem>>)

class FormParent(val store: FormStore)

class FormStore(val cache: FieldCache)

/** Values computed per field key; invalidate drops a key's value. */
class FieldCache : HashMap<String, Any?>() {
    fun invalidate(key: String) { remove(key) }
}
