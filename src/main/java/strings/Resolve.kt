package strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import text.ResolvableText

/** This text against the composition's context. */
@Composable
fun ResolvableText.resolve() = resolve(LocalContext.current)
