/*
 * Validates text against the rule in a FieldState2 and maps invalid, non-blank input to an error
 * message, which is US-specific when state.country is "US".
 */
package app.form

class FieldValidatorImpl(
    val state: FieldState2,
    val input: String
) : FieldValidator {

    override fun getError(): ErrorItem? {
        return when {
            input.isNotBlank() && !isValid -> {
                if (state.country == "US") {
                    ErrorItem(resId = R.string.invalid_us_postal_code, null)
                } else {
                    ErrorItem(resId = R.string.create_office_invalid, null)
                }
            }

            else -> null
        }
    }

    override val isValid: Boolean
        get() = when {
            // An OptionalRule skips the length and regex checks, so blank input counts as invalid
            // here, yet getError still returns null for it.
            state.rule is OptionalRule -> input.isNotBlank()
            else -> state.rule.minInputLength <= input.length
                    && input.length <= state.rule.maxInputLength
                    && input.matches(state.rule.regex)
        }

    override val isBlank: Boolean
        get() = input.isBlank()

    override val isAtMaxLength: Boolean
        get() = input.length >= state.rule.maxInputLength

    override fun shouldShowError(shouldShowAllErrors: Boolean): Boolean =
        getError() != null && !shouldShowAllErrors
}
