// Stand-in for kotlinx's coroutineScope (obfuscated name kept); the real one runs the block.
package Tf

import kotlinx.coroutines.coroutineScope

object A_2 { @JvmStatic suspend fun k(block: suspend () -> Unit) = coroutineScope { block() } }
