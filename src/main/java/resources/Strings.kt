/*
 * Composable shortcut that reads a string resource by its id.
 */
package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun string(id: Int) = stringResource(id)
