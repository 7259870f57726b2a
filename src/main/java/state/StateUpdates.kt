package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A view model whose screen state is one flow. */
interface StateHolder<S> {
    val state: MutableStateFlow<S>
}

object StateUpdates {
    /** Replaces [vm]'s state with what [updater] makes of it. */
    fun <S> apply(vm: StateHolder<S>, updater: (S) -> S) = vm.state.update(updater)
}

/** The taxi route screen's date field. */
class RouteState(val date: String?)

/** A payment's state; [isProcessing] while it is being paid. */
data class PaymentState(@JvmField val isProcessing: Boolean) {
    companion object {
        @JvmStatic fun copyWith(state: PaymentState, isProcessing: Boolean) = state.copy(isProcessing = isProcessing)
    }
}
