/*
 * Checks FieldValidatorImpl against a five-digit rule and against OptionalRule. Validity needs
 * both the length bounds and the pattern, an optional rule accepts any non-blank text, and the
 * error is chosen per country and shown only while the field is unfocused.
 */
package app.form

import org.junit.Assert.*
import org.junit.Test

class FieldValidatorImplTest {
    private val digits5 = PostalRule(5, 5, Regex("\\d+"))
    private fun us(input: String) = FieldValidatorImpl(FieldState2("US", digits5), input)

    @Test fun validityFollowsLengthAndPatternOrAnyTextUnderOptionalRule() {
        assertTrue(us("12345").run { isValid && isAtMaxLength && !isBlank })
        assertFalse(us("1234").isValid || us("1234a").isValid)
        assertTrue(us("").isBlank)
        assertTrue(FieldValidatorImpl(FieldState2("IE", OptionalRule), "x").isValid)
        // A lone space counts as blank, so even OptionalRule rejects it.
        assertFalse(FieldValidatorImpl(FieldState2("IE", OptionalRule), " ").isValid)
    }

    @Test fun errorsPerCountryShownOnlyWithoutFocus() {
        assertEquals(ErrorItem(R.string.invalid_us_postal_code, null), us("1234").getError())
        assertTrue(us("1234").shouldShowError(false))
        assertFalse(us("1234").shouldShowError(true))
        assertEquals(ErrorItem(R.string.create_office_invalid, null), FieldValidatorImpl(FieldState2("DE", digits5), "12").getError())
        assertNull(us("").getError())
    }
}
