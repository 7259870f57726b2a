package checkout

import androidx.lifecycle.ViewModel
import checkoutevents.CheckoutEvent
import kotlinx.coroutines.flow.MutableStateFlow
import paymentsheet.SheetState
import route.RouteState

/** The checkout of a ride: its route, the chosen payment method and the payment sheet. */
class CheckoutViewModel : ViewModel() {
    val routeState = MutableStateFlow<RouteState?>(null)
    val paymentMethodId = MutableStateFlow<String?>(null)
    val sheetState = MutableStateFlow(SheetState(expanded = false))

    fun onEvent(event: CheckoutEvent) {
        when (event) {
            is CheckoutEvent.PaymentMethodSelected -> paymentMethodId.value = event.id
        }
    }

    fun onSheetStateChanged(state: SheetState) {
        sheetState.value = state
    }
}
