// Stand-in for kotlinx's MutableStateFlow factory (obfuscated name kept); it makes the real one.
package Wf

import kotlinx.coroutines.flow.MutableStateFlow

object B_2 { @JvmStatic fun <T> c(value: T) = MutableStateFlow(value) }
