// Stand-ins for androidx.core's ContentInfoCompat builder and WindowInsetsControllerCompat versions (obfuscated names kept).
package o2

import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.f0_2

/** Builds a content info: link uri, flags, extras. */
interface c_2 {
    fun c(uri: Uri?)
    fun d(flags: Int)
    fun b(extras: Bundle?)
    fun build(): f_2
}

/** A content info. */
class f_2(@JvmField val a: b2.f_2)

/** Window insets controller for API 20+, 23+, 26+, 30+ and 35+: the [window] and its soft [keyboard]. */
open class s0_2(@JvmField val window: Window, @JvmField val keyboard: f0_2)
open class t0_2(window: Window, keyboard: f0_2) : s0_2(window, keyboard)
class u0_2(window: Window, keyboard: f0_2) : t0_2(window, keyboard)
open class v0_2(window: Window, keyboard: f0_2) : s0_2(window, keyboard)
class w0_2(window: Window, keyboard: f0_2) : v0_2(window, keyboard)
