// Stand-in for Gson's reflection helper (obfuscated name kept); Gson's own helper does the work.
package k9

import com.google.gson.internal.reflect.ReflectionHelper
import java.lang.reflect.Constructor

object c_2 { @JvmStatic fun b(c: Constructor<*>): String = ReflectionHelper.constructorToString(c) }
