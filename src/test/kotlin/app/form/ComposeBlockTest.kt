/*
 * Renders ComposeBlock under Robolectric for three kinds, chosen by its second argument, and
 * checks the result through semantics and layout. Kind 0 shows a text input bound to a FieldSpec,
 * kind 1 shows a progress bar and an image sized from the parent's width, and kind 2 shows an
 * end-padded icon. Layout nodes are walked by reflection so that widths can be compared in pixels.
 */
package app.form

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import support.*
import tormevan.app.R

@RunWith(RobolectricTestRunner::class)
class ComposeBlockTest {
    // layout nodes by reflection (LayoutNode is internal to Compose); widths are px = dp at mdpi
    private fun ViewRootForTest.layoutNodes(): List<Any> {
        // Each node is listed before its children, so the root comes first and the last leaf
        // reached comes last.
        fun of(n: Any): List<Any> = listOf(n) + (n.javaClass.getMethod("getChildren\$ui_release").invoke(n) as List<*>).flatMap { of(it!!) }
        return of(view.javaClass.getMethod("getRoot").invoke(view)!!)
    }
    private fun ViewRootForTest.widths() = layoutNodes().map { (it as LayoutInfo).width }

    @Test fun fieldKindShowsTheSpecAsAnInputThatTakesText() {
        val spec = FieldSpec(IdentifierSpec("email"), R.string.email_hint)
        val root = showCompose { ComposeBlock(true, 0).invoke(spec, E0.q_2(currentComposer), 0) }
        // The hint label comes first, then the still-empty input.
        assertEquals(listOf("Email", ""), root.texts())
        root.byTag("email").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a@b.c"))
        // Idling lets the text set through the semantics action reach spec.text before it is read.
        idle()
        assertEquals("a@b.c", spec.text.value)
    }

    @Test fun imageKindShowsTheBarWhileEnabledAndSizesTheImageByTheWidth() {
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the bar's animation never ends
        var enabled by mutableStateOf(true)
        val root = showCompose {
            // BoxWithConstraints fixes the parent at 300 dp, and the image width is derived from
            // that.
            BoxWithConstraints(Modifier.width(300.dp)) { ComposeBlock(enabled, 1).invoke(i0.x_2(this), E0.q_2(currentComposer), 0) }
        }
        fun bars() = root.nodes().count { SemanticsProperties.ProgressBarRangeInfo in it.config }
        assertEquals(1, bars())
        assertTrue(120 in root.widths()) // 40 % of 300
        // the image node paints with Coil's painter; Coil decodes on its own threads: idle until its request succeeds
        val m = root.layoutNodes().flatMap { (it as LayoutInfo).getModifierInfo() }.map { it.modifier }.first { it.javaClass.simpleName == "ContentPainterElement" }
        val painter = m.javaClass.getDeclaredField("painter").apply { isAccessible = true }.get(m) as AsyncImagePainter
        // The loop polls against a five-second deadline, so a request that never succeeds fails
        // the next assertion instead of hanging the test.
        val end = System.nanoTime() + 5_000_000_000
        while (painter.state !is AsyncImagePainter.State.Success && System.nanoTime() < end) idle()
        assertTrue(painter.state is AsyncImagePainter.State.Success)
        // Disabling must remove the bar while the image keeps its 120 px width.
        enabled = false
        idle()
        assertEquals(0, bars())
        assertTrue(120 in root.widths())
    }

    @Test fun iconKindDrawsASixteenDpIconPaddedAtTheEnd() {
        val root = showCompose { ComposeBlock(false, 2).invoke(X0.v_2(0xFFFF0000L shl 32), E0.q_2(currentComposer), 0) }
        // The icon is the last node in the pre-order walk: a 16 dp icon plus 6 dp of end padding
        // gives 22 px at mdpi.
        assertEquals(16 + 6, root.widths().last())
    }
}
