// Stand-in for Compose's text-field selection manager (obfuscated name kept): moves the selection by character offset.
package u0

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class J_2 {
    var value: TextFieldValue? = null
    var handleState: q0.P_2? = null

    fun n(state: q0.P_2) { handleState = state }

    companion object {
        /**
         * Moves the dragged handle of [value]'s selection to offset [position] (a new selection starts
         * collapsed there) and returns the new range packed as start shl 32 or end.
         */
        @JvmStatic fun a(m: J_2, value: TextFieldValue, position: Long, isStartOfSelection: Boolean, isStartHandle: Boolean,
                         adjustment: p8.h_2, isTouch: Boolean): Long {
            val p = position.toInt()
            val s = value.selection
            val r = if (isStartOfSelection) TextRange(p) else if (isStartHandle) TextRange(p, s.end) else TextRange(s.start, p)
            m.value = value.copy(selection = r)
            return (r.start.toLong() shl 32) or (r.end.toLong() and 0xffffffffL)
        }
    }
}
