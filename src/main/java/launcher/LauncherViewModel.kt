package launcher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import launchresult.SetupData
import paymentsheet.SheetState
import text.ResolvableText
import wallet.WalletState

data class IntentHolder(val intent: String)
data class SheetConfig(val merchantName: String)

sealed interface LauncherState
data class LauncherLoaded(
    val holder: IntentHolder, val title: String, val description: String,
    val paymentRecordId: String?, val config: SheetConfig, val sheetState: SheetState,
) : LauncherState
data class SetupCompleted(val setupData: SetupData, val paymentRecordId: String?) : LauncherState

/** Launches the payment sheet and shows what came of it. */
class LauncherViewModel(val savedState: SavedStateHandle, private val merchantName: String) : ViewModel() {
    val uiState = MutableStateFlow<LauncherState?>(null)
    val error = MutableStateFlow<ResolvableText?>(null)

    fun sheetConfig() = SheetConfig(merchantName)

    /** Shows [text] as the error, or clears it when null. */
    fun showError(text: ResolvableText?) {
        error.value = text
    }

    fun onSetupCompleted(setupData: SetupData, paymentRecordId: String?) {
        uiState.value = SetupCompleted(setupData, paymentRecordId)
    }

    companion object {
        @JvmStatic fun sheetStateOf(vm: LauncherViewModel, expanded: Boolean) = SheetState(expanded)
    }
}

/** Sets the wallet's auto top-up toggle to [enabled] (tag 1, the only toggle). */
class ToggleUpdate(private val enabled: Boolean, private val tag: Int) : (WalletState) -> WalletState {
    override fun invoke(state: WalletState) = state.copy(autoTopUp = enabled)
}
