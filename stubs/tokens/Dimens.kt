// Stand-in for the design library's snackbar size tokens (dp).
package tokens

object Dimens {
    @JvmField val height = 6f
    @JvmField val width = 16f
}
