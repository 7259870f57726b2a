// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current under its shrunk name.
package V2

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 { @JvmStatic fun a(c: E0.q_2) = c.call { LocalViewModelStoreOwner.current } }
