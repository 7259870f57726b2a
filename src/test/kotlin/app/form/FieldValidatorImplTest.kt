package app.form

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FieldValidatorImplTest {
    private val us = FieldState2("US", PostalRule(5, 5, Regex("\\d+")))

    @Test fun validityFollowsLengthAndPattern() {
        val full = FieldValidatorImpl(us, "12345")
        assertTrue(full.isValid && full.isAtMaxLength && !full.isBlank)
        assertFalse(FieldValidatorImpl(us, "1234").isValid)
        assertFalse(FieldValidatorImpl(us, "1234a").isValid)
        assertTrue(FieldValidatorImpl(us, "").isBlank)
    }

    @Test fun optionalRuleTakesAnyNonBlankInput() {
        assertTrue(FieldValidatorImpl(FieldState2("IE", OptionalRule), "x").isValid)
        assertFalse(FieldValidatorImpl(FieldState2("IE", OptionalRule), " ").isValid)
    }

    @Test fun errorsPerCountryShownOnlyWithoutFocus() {
        val wrong = FieldValidatorImpl(us, "1234")
        assertEquals(ErrorItem(R.string.invalid_us_postal_code, null), wrong.getError())
        assertTrue(wrong.shouldShowError(false))
        assertFalse(wrong.shouldShowError(true))
        val de = FieldState2("DE", PostalRule(5, 5, Regex("\\d+")))
        assertEquals(ErrorItem(R.string.create_office_invalid, null), FieldValidatorImpl(de, "12").getError())
        assertNull(FieldValidatorImpl(us, "").getError())
    }
}
