/*
 * A form element whose only content is the AU BECS debit mandate text, built from a string
 * resource with the merchant name filled in. A null merchant name becomes an empty string. The
 * element always reports itself disabled, and both of its actions are state streams of empty
 * lists.
 */
package ui.mandate

import tormevan.app.R

import flows.StateStreams
import app.form.IdentifierSpec
import form.InputController
import form.SectionFieldComposable
import streams.StateStream
import strings.StringResolver
import text.ResolvableText
import text.ResourceText

data class AuBecsDebitMandateTextElement(
    override val identifier: IdentifierSpec,
    val merchantName: String?,
    val controller: InputController? = null
) : SectionFieldComposable {

    private val mandateTextResource: ResourceText = StringResolver.fromResource(
        R.string.au_becs_mandate,
        merchantName ?: ""
    )

    override fun isEnabled(): Boolean = false

    override val primaryAction: StateStream
        get() = StateStreams.stateOf(emptyList<Nothing>())

    override val secondaryAction: StateStream
        get() = StateStreams.stateOf(emptyList<Nothing>())

    override val mandateText: ResolvableText
        get() = mandateTextResource
}
