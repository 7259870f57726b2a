package webflow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What the web page of a flow reports. */
sealed interface WebFlowEvent {
    data class PageLoaded(val url: String) : WebFlowEvent
    data object Closed : WebFlowEvent
}

/** A flow run in a web page (a payment, a top-up) that ends when the page reaches [returnUrl]. */
class WebFlowViewModel(private val returnUrl: String) : ViewModel() {
    val isLoading = MutableStateFlow(true)
    val url = MutableStateFlow<String?>(null)
    val finished = MutableStateFlow(false)

    fun onEvent(event: WebFlowEvent) {
        when (event) {
            is WebFlowEvent.PageLoaded -> isLoading.value = false
            WebFlowEvent.Closed -> finished.value = true
        }
    }

    /** Follows the page to [url]; true when it is the return address, which ends the flow. */
    fun onUrlChanged(url: String): Boolean {
        this.url.value = url
        isLoading.value = true
        return url.startsWith(returnUrl).also { if (it) finished.value = true }
    }
}
