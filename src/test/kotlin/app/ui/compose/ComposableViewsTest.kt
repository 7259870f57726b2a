/*
 * Renders the masked card views and checks their text and editable-text semantics. It then drives
 * mapEventListeners through its own Composition, Recomposer and frame clock, to check that
 * listener nodes follow a callback being set and cleared.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import app.card.CvcState
import app.maps.MapListenerNode
import app.payment.SavedPaymentMethod
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p9.*
import support.*

@RunWith(RobolectricTestRunner::class)
class ComposableViewsTest {
    private val icon = 0x7f08051a
    // Collects the text of every editable field in tree order.
    private fun ViewRootForTest.edits() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    @Test fun cardNumberIsMaskedAndDisabled() {
        val root = showCompose { showMaskedCardNumber("4242", icon) }
        // Only the last four digits are shown, and the field is disabled.
        assertEquals(listOf("Card number", "•••• •••• •••• 4242"), root.texts())
        assertTrue(root.nodes().any { SemanticsProperties.Disabled in it.config })
    }

    @Test fun cvcShowsOneDotPerDigit() {
        val root = showCompose { Column { showMaskedCvc(CvcState(3, icon), Modifier); showMaskedCvc(CvcState(0, icon), Modifier) } }
        assertEquals(listOf("•••", ""), root.edits())
        // Node 1 of the semantics list carries the CVC test tag.
        assertEquals("update_payment_method_cvc", root.nodes()[1].config[SemanticsProperties.TestTag])
    }

    @Test fun expiryShowsMonthAndYearOrThePlaceholder() {
        val root = showCompose {
            Column { listOf(3 to 2027, 12 to 2100, null to 2027, 13 to 2027).forEach { (m, y) -> showExpiryDate(m, y, Modifier) } }
        }
        // The month is zero-padded and the year cut to two digits, while a missing month or month
        // 13 shows the placeholder.
        assertEquals(listOf("03/27", "12/00", "••/••", "••/••"), root.edits())
    }

    @Test fun secondaryTextAndHeaderShowTheirTexts() {
        val root = showCompose { Column { showSecondaryText("x"); showHeaderWithIcon(SavedPaymentMethod("Visa 4242", icon), Modifier) } }
        assertEquals(listOf("x", "Visa 4242", "Change"), root.texts())
    }

    @Test fun mapGetsOneListenerNodePerSetCallback() {
        val applier = p_2(MapView())
        val clock = BroadcastFrameClock()
        val recomposer = Recomposer(clock)
        // Unconfined dispatch runs the recompose loop straight away, so a frame sent on the clock
        // applies its changes before sendFrame returns.
        CoroutineScope(clock + Dispatchers.Unconfined).launch { recomposer.runRecomposeAndApplyChanges() }
        // The callback is set before composing, so the first composition adds exactly one listener
        // node.
        applier.f.onMapClick = { _: Any? -> }
        Composition(applier, recomposer).setContent { mapEventListeners() }
        assertTrue(applier.nodes.single() is MapListenerNode)
        applier.f.onMapClick = null
        // Clearing the callback takes effect only after the apply notification and a frame; after
        // that, both the node and the registered map listener are gone.
        Snapshot.sendApplyNotifications()
        clock.sendFrame(0)
        assertEquals(0, applier.nodes.size + applier.map.listeners.size)
    }
}
