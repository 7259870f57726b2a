package ui.mandate

import app.form.J_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import text.ResourceText

class AuBecsDebitMandateTextElementTest {
    @Test fun holdsMandateTextWithMerchantAndTakesNoInput() {
        val element = AuBecsDebitMandateTextElement(J_2("au_becs_mandate"), "Acme")
        assertEquals(ResourceText(0x7f140394, listOf("Acme")), element.mandateText)
        assertEquals(ResourceText(0x7f140394, listOf("")), AuBecsDebitMandateTextElement(J_2("m"), null).mandateText)
        assertFalse(element.isEnabled())
        assertEquals(emptyList<Any>(), element.primaryAction.value)
        assertEquals(emptyList<Any>(), element.secondaryAction.value)
    }
}
