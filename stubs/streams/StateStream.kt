// Stand-in for the payment SDK's untyped state stream: a StateFlow that holds one value.
package streams

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateStream(value: Any?) : StateFlow<Any?> by MutableStateFlow(value)
