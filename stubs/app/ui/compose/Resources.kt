// Stand-ins for Compose ui's resource lookups and lifecycle-viewmodel-compose's viewModel under their shrunk names.
package app.ui.compose

import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object Q3_2 {
    @JvmStatic fun c(c: E0.q_2, id: Int) = c.call { stringResource(id) }
    @JvmStatic fun b(id: Int, args: Array<Any>, c: E0.q_2) = c.call { stringResource(id, *args) }
}

object N3_2 { fun b(c: E0.q_2, id: Int) = c.call { colorResource(id) }.value.toLong() }

object O3_2 { fun b(id: Int, c: E0.m_2, changed: Int) = (c as E0.q_2).call { painterResource(id) } }

object F3_2 {
    /**
     * Unlike viewModel, this stub takes no key and always passes null, so each owner holds one
     * instance per class.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, c: E0.q_2) =
        c.call { viewModel(modelClass as Class<ViewModel>, owner, null, factory, extras) }
}
