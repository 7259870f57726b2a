// Stand-in for Compose ui-text's platform locale delegate under its shrunk names.
package F1

import android.os.LocaleList
import java.util.Locale

class c_2 { fun getCurrent() = Locales(LocaleList.getDefault()) }

object d_2 { @JvmField val a = c_2() }

class Locales(private val list: LocaleList) { fun d() = PlatformLocale(list[0]) }

class PlatformLocale(@JvmField val a: Locale)
