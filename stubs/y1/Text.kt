// Stand-ins for Compose ui-text's TextStyle and SpanStyle under their shrunk names.
package y1

import androidx.compose.ui.text.TextStyle

/** A TextStyle: [a]. */
class J_2(val a: TextStyle)

/** SpanStyle for links, built (mask 65535) with every argument defaulted; no text here has links. */
class B_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, featureSettings: Any?,
    letterSpacing: Long, baselineShift: Any?, transform: Any?, localeList: Any?, background: Long, decoration: Any?, shadow: Any?, mask: Int,
)
