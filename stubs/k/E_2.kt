// Stand-in for AppCompat's activity delegate (obfuscated name kept): its window [l].
package k

import android.view.Window

class E_2(@JvmField val l: Window) {
    /** Closes the action menu [menu]: the window's callback hears that its panel closed. */
    fun u(menu: p.k_2) { l.callback?.onPanelClosed(108, menu) }
}
