/*
 * Renders the snackbar message composable once under Robolectric and checks its content
 * description, its measured size and the shared maximum width.
 */
package ui.compose.snackbar

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.*

@RunWith(RobolectricTestRunner::class)
class SnackbarDefaultsTest {
    @Test fun messageTakesTheDefaultsOnFirstCompositionAndIsDescribedByItsString() {
        val root = showCompose {
            // Calls the compiled composable directly with currentComposer, zero padding and a
            // changed mask of 0, so the defaults it picks on first composition are what get
            // measured.
            SnackbarDefaults.instance.renderMessage(Modifier, 0f, 0f, RectangleShape, 0L, currentComposer, 0)
        }
        // single throws unless exactly one node carries a content description, so no other node of
        // the message may set one.
        val message = root.nodes().single { SemanticsProperties.ContentDescription in it.config }
        assertEquals(listOf("Snackbar message"), message.config[SemanticsProperties.ContentDescription])
        // the padding defaults (16, 6 dp) around the content, not the 0 passed
        assertEquals(32 to 12, message.size.width to message.size.height)
        assertEquals(640f, SnackbarDefaults.maxWidth)
    }
}
