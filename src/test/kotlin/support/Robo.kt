package support

import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** Runs what is due on the main looper, a little time at a time. */
fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

/** Shows [content] in a ComponentActivity and returns its Compose root. */
fun showCompose(content: @Composable () -> Unit): ViewRootForTest {
    restartComposeDispatcher()
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    idle()
    return composeRoot(activity.window.decorView) ?: error("no compose root")
}

/**
 * Robolectric empties the main looper after each test, but Compose's main dispatcher keeps the flags saying its callback
 * is posted: after a test that ended with work queued there, nothing would run on it again. Runs that callback once.
 */
private fun restartComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as Choreographer.FrameCallback).doFrame(SystemClock.uptimeMillis() * 1_000_000)
}

fun composeRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
    return null
}

fun ViewRootForTest.nodes(): List<SemanticsNode> = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

/** Every text and editable text on screen. */
fun ViewRootForTest.texts(): List<String> = nodes().flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

fun ViewRootForTest.byTag(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

fun ViewRootForTest.byText(text: String) = nodes().first { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
}

/** Clicks [node] through its semantics action, then lets the screen settle. */
fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}
