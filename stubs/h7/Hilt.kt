// Stand-ins for the DI library's view-model factory and lifecycle's collectAsState under their shrunk names.
package h7

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow

object x2_2 { @JvmStatic fun b(owner: ViewModelStoreOwner, c: E0.q_2) = Ne.f_2() }

object g3_2 { @JvmStatic fun e(flow: StateFlow<Any?>, c: E0.q_2) = E0.Y0_2(c.call { flow.collectAsState() }) }
