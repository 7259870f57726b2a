// Stand-in for the runtime's rememberComposableLambda under the name the snackbar code uses.
package lambdas

import androidx.compose.runtime.internal.rememberComposableLambda

object Lambdas {
    @JvmStatic fun create(key: Int, c: runtime.ComposerImpl, block: Any) = c.call { rememberComposableLambda(key, true, block) }
}
