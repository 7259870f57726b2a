// Stand-in for androidx.core's soft keyboard controller under an obfuscated name; the real controller does the work.
package androidx.lifecycle

import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

class f0_2(view: View) { @JvmField val a = SoftwareKeyboardControllerCompat(view) }
