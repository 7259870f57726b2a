package app.form

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import support.byTag
import support.idle
import support.nodes
import support.showCompose
import support.texts

@RunWith(RobolectricTestRunner::class)
class ComposeBlockTest {
    /** Widths in px (mdpi: dp) of every layout node; LayoutNode is internal to Compose, so by reflection. */
    private fun ViewRootForTest.widths(): List<Int> {
        fun of(n: Any): List<Int> = listOf(n.javaClass.getMethod("getWidth").invoke(n) as Int) +
            (n.javaClass.getMethod("getChildren\$ui_release").invoke(n) as List<*>).flatMap { of(it!!) }
        return of(view.javaClass.getMethod("getRoot").invoke(view)!!)
    }

    private fun ViewRootForTest.progressBars() = nodes().count { SemanticsProperties.ProgressBarRangeInfo in it.config }

    @Test fun fieldKindShowsTheSpecAsAnInputThatTakesText() {
        val spec = FieldSpec(J_2("email"), tormevan.app.R.string.email_hint)
        val root = showCompose {
            ComposeBlock(true, 0).invoke(spec, E0.q_2(currentComposer), 0)
            ComposeBlock(false, 0).invoke(FieldSpec(J_2("off"), tormevan.app.R.string.email_hint), E0.q_2(currentComposer), 0)
        }
        val field = root.byTag("email")
        assertEquals(listOf("Email", "", "Email", ""), root.texts())
        assertTrue(SemanticsProperties.Disabled !in field.config && SemanticsProperties.Disabled in root.byTag("off").config)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a@b.c"))
        idle()
        assertEquals("a@b.c", spec.text.value)
    }

    @Test fun imageKindShowsTheBarWhileEnabledAndSizesTheImageByTheWidth() {
        ShadowChoreographer.setPaused(true) // frames only as the clock moves: the bar's animation never ends
        var enabled by mutableStateOf(true)
        val root = showCompose {
            BoxWithConstraints(Modifier.width(300.dp)) { ComposeBlock(enabled, 1).invoke(i0.x_2(this), E0.q_2(currentComposer), 0) }
        }
        assertEquals(1, root.progressBars())
        assertTrue(root.widths().toString(), 120 in root.widths())
        enabled = false
        idle()
        assertEquals(0, root.progressBars())
        assertTrue(120 in root.widths())
    }

    @Test fun iconKindDrawsASixteenDpIconPaddedAtTheEnd() {
        val root = showCompose { ComposeBlock(false, 2).invoke(X0.v_2(Color.Red.value.toLong()), E0.q_2(currentComposer), 0) }
        assertEquals(16 + 6, root.widths().last())
    }
}
