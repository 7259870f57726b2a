package app.form

/** A field's error: the string resource [resId] with its format arguments. */
data class ErrorItem(val resId: Int, val formatArgs: List<Any?>?)

/** What a text field's current input tells: validity, blankness, length and the error to show. */
interface FieldValidator {
    fun getError(): ErrorItem?
    val isValid: Boolean
    val isBlank: Boolean
    val isAtMaxLength: Boolean
    fun shouldShowError(hasFocus: Boolean): Boolean
}

/** A country's postal-code format: input length bounds and the pattern it must match. */
open class PostalRule(val minInputLength: Int, val maxInputLength: Int, val regex: Regex)

/** Countries without a known format: any non-blank code will do. */
object OptionalRule : PostalRule(0, Int.MAX_VALUE, Regex(".*"))

/** The postal-code field of [country] (ISO code), checked by [rule]. */
data class FieldState2(val country: String?, val rule: PostalRule)
