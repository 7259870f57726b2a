// Stand-in for the payment SDK's stateFlowOf: a stream fixed at one value.
package flows

import streams.StateStream

object StateStreams {
    @JvmStatic fun stateOf(value: Any?) = StateStream(value)
}
