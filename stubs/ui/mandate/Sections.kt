// Stand-ins for the payment SDK's form sections and its activity-result hand-off.
package ui.mandate

import android.content.Intent
import app.form.IdentifierSpec

class SectionState(val identifier: IdentifierSpec)

class ConfigHolder(val identifier: IdentifierSpec)

/** BSB element for field [identifier]: banks by the BSB prefix ([key]) their numbers start with. */
class SectionHolder(val identifier: IdentifierSpec, val items: List<Bank>, val initialValue: String?)

class Bank(val key: String, val text: String?)

enum class AddressMode { Automatic, Never, Full }

/** A billing address section collected per [mode]. */
class CountryConfig(val mode: AddressMode)

/** Receives the intent of an activity result. */
class IntentSink {
    var intent: Intent? = null
}

object IntentHandler {
    fun handle(sink: IntentSink, intent: Intent) { sink.intent = intent }
}
