/*
 * Holds the wallet screen's state. A WalletState flow keeps the auto top-up toggle, loading and
 * error; Compose state keeps the chosen amount and the open setting. The auto top-up request is
 * split into callbacks whose types match RequestExecutor.execute's slots. AutoTopUpStart shows
 * loading and clears the error, and AutoTopUpRequest sends the new value to the repository.
 * AutoTopUpError sets the toggle back and stores the message, and WalletCallbacks ends loading.
 */
package wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import repository.WalletRepository
import requests.RequestExecutor
import state.StateHolder

enum class WalletSetting { AutoTopUp }

data class WalletState(val autoTopUp: Boolean = false, val isLoading: Boolean = false, val error: String? = null)

/** The wallet: the top-up amount picked, the setting open and the auto top-up toggle. */
class WalletViewModel(val repository: WalletRepository, val requestExecutor: RequestExecutor) : ViewModel(), StateHolder<WalletState> {
    /**
     * Implements StateHolder, so StateUpdates.apply can change this state as well.
     */
    override val state = MutableStateFlow(WalletState())
    var selectedAmount by mutableIntStateOf(0)
    var selectedSetting by mutableStateOf<WalletSetting?>(null)
        /**
         * Outside this class, only selectSetting can change the open setting.
         */
        private set

    fun selectSetting(setting: WalletSetting) {
        selectedSetting = setting
    }
}

class AutoTopUpStart(private val vm: WalletViewModel, c: Continuation<*>?) : suspend () -> Unit {
    /**
     * MutableStateFlow.update retries its copy when another write gets in first, so concurrent
     * updates do not lose fields.
     */
    override suspend fun invoke() = vm.state.update { it.copy(isLoading = true, error = null) }
}

class AutoTopUpRequest(private val vm: WalletViewModel, private val enabled: Boolean, c: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke() = vm.repository.setAutoTopUp(enabled)
}

/** Turns the toggle back and shows why the backend refused. */
class AutoTopUpError(private val vm: WalletViewModel, private val enabled: Boolean, c: Continuation<*>?) : suspend (Throwable) -> Unit {
    /**
     * autoTopUp becomes the opposite of the requested value: if switching on (enabled true) fails,
     * the toggle reads false again.
     */
    override suspend fun invoke(e: Throwable) = vm.state.update { it.copy(autoTopUp = !enabled, error = e.message) }
}

/** What ends a wallet request, by [tag]: 0 ends the loading. */
class WalletCallbacks(private val vm: WalletViewModel, private val tag: Int) : suspend () -> Unit {
    /**
     * Only loading is reset; an error stored by AutoTopUpError stays visible.
     */
    override suspend fun invoke() = vm.state.update { it.copy(isLoading = false) }
}
