/*
 * Checks that the mandate-text element fills its resource text with the merchant name, takes no
 * input and offers no actions.
 */
package ui.mandate

import app.form.IdentifierSpec
import org.junit.Assert.*
import org.junit.Test
import text.ResourceText

class AuBecsDebitMandateTextElementTest {
    @Test fun holdsMandateTextWithMerchantAndTakesNoInput() {
        val element = AuBecsDebitMandateTextElement(IdentifierSpec("mandate"), "Acme")
        assertEquals(ResourceText(0x7f140394, listOf("Acme")), element.mandateText)
        // A null merchant name becomes an empty format argument, not a null one.
        assertEquals(ResourceText(0x7f140394, listOf("")), AuBecsDebitMandateTextElement(IdentifierSpec("m"), null).mandateText)
        assertFalse(element.isEnabled())
        assertEquals(emptyList<Any>() to emptyList<Any>(), element.primaryAction.value to element.secondaryAction.value)
    }
}
