package app.ui.dispatch

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import loyalty.LoyaltyViewModel
import repository.PlaceRepository
import requests.RequestExecutor

/** Picks a point on the map and shows the address found there. */
class LocationPickerViewModel(val repository: PlaceRepository, val requestExecutor: RequestExecutor) : ViewModel() {
    /** The running address lookup; only the latest may deliver. */
    var lookupJob: Job? = null
    val isLoading = MutableStateFlow(false)
    val picked = MutableStateFlow<LatLng?>(null)
    val address = MutableStateFlow<String?>(null)
}

class LocationLookupStart(private val vm: LocationPickerViewModel, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.isLoading.value = true
    }
}

class LocationLookupRequest(private val vm: LocationPickerViewModel, private val latLng: LatLng, c: Continuation<*>?) :
    suspend () -> String? {
    override suspend fun invoke() = vm.repository.addressAt(latLng)
}

class LocationLookupSuccess(private val vm: LocationPickerViewModel, private val latLng: LatLng, c: Continuation<*>?) :
    suspend (String?) -> Unit {
    override suspend fun invoke(address: String?) {
        vm.picked.value = latLng
        vm.address.value = address
    }
}

/** What ends a request, by [tag]: 0 ends a location lookup, 20 ends a loyalty join. */
class RequestCallbacks(private val tag: Int, private val vm: Any) : suspend () -> Unit {
    override suspend fun invoke() {
        when (tag) {
            0 -> (vm as LocationPickerViewModel).isLoading.value = false
            20 -> (vm as LoyaltyViewModel).endJoin()
        }
    }
}
