// Stand-ins for foundation-layout's BoxWithConstraints scope and arrangements under their shrunk names.
package i0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope

interface w_2

/** [scope] of a BoxWithConstraints; [d] is its max width in dp. */
class x_2(private val scope: BoxWithConstraintsScope) : w_2 { fun d() = scope.maxWidth.value }

object m_2 { val e = Arrangement.Center }
