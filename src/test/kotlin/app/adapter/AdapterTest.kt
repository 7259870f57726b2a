/*
 * Robolectric tests for Adapter, whose constructors wrap many different objects, such as form
 * arguments, builders, windows, binders and stream maps. Each test builds an Adapter around a real
 * framework object or a small fake, calls one method, and checks the result or the wrapped object
 * afterwards. Binder tests use an in-process Binder whose onTransact records or answers the
 * parcel, so the calls can be checked without any remote process. Test-local fixtures (constructor
 * classes, a content provider, a proxy window callback, a scroll scope and a frame clock) stand in
 * for the platform pieces being driven.
 */
package app.adapter

import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.ImageFormat
import android.graphics.Point
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Size
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo.CollectionInfo
import android.widget.PopupMenu
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.form.IdentifierSpec
import com.google.android.gms.maps.model.LatLng
import form.*
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.StreamConfigurationMapBuilder
import text.ResourceText

/**
 * Runs on Robolectric, so real windows, content providers, binders and parcels work in a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterTest {
    /**
     * Shared identifier for specs whose own identifier is not checked.
     */
    private val id = IdentifierSpec("x")
    /**
     * Builds elements with merchant name Acme, shipping values holding city Oslo and a default
     * BillingDetailsConfig. values supplies initial field values, and overrides names which
     * automatic fields appear.
     */
    private fun form(vararg specs: FormItemSpec, overrides: List<IdentifierSpec> = emptyList(), values: Map<*, *> = emptyMap<Any, Any>(),
                     config: BillingDetailsConfig = BillingDetailsConfig(3, 2, 1, 2)) =
        Adapter(FormArguments(true, values, mapOf("city" to "Oslo"), "Acme", config))
            .buildActions(specs.toList(), overrides)

    @Test fun buildActionsDropsFillsAndOrders() {
        val specs = arrayOf(PlaceholderSpec(PlaceholderField.SepaMandate), PhoneSpec(), StaticTextSpec(id, 5), PlaceholderSpec(PlaceholderField.Email))
        val out = form(*specs, overrides = listOf(IdentifierSpec.Email), values = mapOf(IdentifierSpec.Email to "a@b.c"))
        // The output order differs from the spec order. Static text comes first, then the email
        // field filled from values, then a billing-name text field, and the mandate text comes
        // last.
        assertEquals(4, out.size)
        assertEquals(StaticTextElement(5, id), out[0])
        assertEquals("a@b.c", ((out[1] as SectionElement).fields.single() as EmailElement).initialValue)
        assertEquals(IdentifierSpec("billing_details[name]"), ((out[2] as SectionElement).fields.single() as SimpleTextElement).identifier)
        // The mandate text is a resource text whose only format argument is the merchant name.
        assertEquals(ResourceText(2132018293, listOf("Acme")), (out[3] as MandateTextElement).text)
        // An automatic field that no override names stays out
        assertEquals(3, form(*specs).size)
    }

    @Test fun buildActionsMakesEachSpecsElements() {
        val out = form(CheckboxSpec(id), BankAccountSpec(id, IdentifierSpec("y")), AuBecsDebitMandateTextSpec(id), AddressSpec(null, null, true, 31), values = mapOf(id to "true"),
            config = BillingDetailsConfig(2, 2, 2, 1))
        val box = (out[0] as CheckboxFieldElement).controller
        assertTrue(box.checked)
        // The checkbox label is an Adapter wrapping its format arguments, here only the merchant
        // name.
        assertArrayEquals(arrayOf<Any?>("Acme"), (box.label as Adapter).wrapped as Array<*>)
        val bank = out[1] as SectionElement
        assertEquals(2132018072, bank.label)
        // The bank section's first field starts from the value given for id; the second, with
        // identifier y, starts with none.
        assertEquals(listOf("true", null), bank.fields.map { (it as SimpleTextElement).controller.initialValue })
        assertEquals(ui.mandate.AuBecsDebitMandateTextElement(id, "Acme"), out[2])
        val address = (out[3] as SectionElement).fields.single() as AddressElement
        assertEquals(true to mapOf("city" to "Oslo"), address.hideCountry to address.shipping)
        // buildActions has no branch for an unknown FormItemSpec subclass and throws
        // NoWhenBranchMatchedException, so a new spec type needs its own branch.
        assertThrows(NoWhenBranchMatchedException::class.java) { form(object : FormItemSpec() {}) }
    }

    /**
     * Builds from a plain-text clip with source 1 and checks that each value set on the builder
     * comes back on the built content info.
     */
    @Test fun contentInfoBuilder() {
        val b = Adapter(ClipData.newPlainText("l", "hi"), 1)
        b.c(Uri.parse("https://a.b"))
        b.d(1)
        b.b(Bundle().apply { putInt("k", 7) })
        val info = b.build().a.a
        assertEquals(listOf(1, 1, "https://a.b", 7, "hi"),
            listOf(info.source, info.flags, info.linkUri.toString(), info.extras!!.getInt("k"), info.clip.getItemAt(0).text))
    }

    /**
     * Creates and fully sets up a real ComponentActivity, so its window has a context and a decor
     * view.
     */
    private fun window() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().window

    /**
     * Returns the class of the object Adapter wraps when it is built from a fresh view and the
     * activity's window.
     */
    private fun insets() = window().let { Adapter(View(it.context), it).wrapped!!.javaClass }

    @Test fun insetsControllerPerApi() = assertEquals(o2.w0_2::class.java, insets())

    /**
     * The stack starts with scope 0 and counts as complete. expectScope(5) passes with 0 or 3 on
     * top but fails with -1 on top. With -1 pushed, verifyComplete fails and reports stack size 1.
     */
    @Test fun scopeStack() {
        val a = Adapter(0)
        assertEquals(0L, a.peekScope())
        a.verifyComplete()
        a.expectScope(5)
        val stack = a.wrapped as ArrayDeque<Any?>
        stack.push(-1L)
        assertEquals("expected non-string scope or scope 5 but found -1", assertThrows(IOException::class.java) { a.expectScope(5) }.message)
        a.expectScope(-1)
        assertEquals("data item not completed, stackSize: 1 scope: -1", assertThrows(IOException::class.java) { a.verifyComplete() }.message)
        stack.push(3L)
        a.expectScope(5)
    }

    @Test fun computeFramesKeepsPreviousState() {
        val a = Adapter(10)
        // Maps each position p to p + 1, which is how the previous positions below come out one
        // higher than the inputs.
        val calc = object : q1.s_2 { override fun E(position: Long) = position + 1 }
        fun frame(up: Long, screen: Long, down: Boolean) =
            (a.computeFrames(L4.e_2(arrayListOf(j1.q_2(1, up, screen, 5, down))), calc).changes.d(1) as j1.o_2)
                .run { listOf(previousUptime, previousPosition, previousPressed) }
        // The first frame has no history, so it reports its own uptime 100, the input's value 5
        // and not pressed. The second frame reports 100 and calc(7) = 8, pressed. The third
        // reports 116 and calc(9) = 10.
        assertEquals(listOf(100L, 5L, false), frame(100, 7, true))
        assertEquals(listOf(100L, 8L, true), frame(116, 9, true))
        assertEquals(listOf(116L, 10L, true), frame(132, 9, false))
        // After the frame with down false, nothing is kept for pointer 1.
        assertNull((a.wrapped as W.o_2).d(1))
    }

    @Test fun clearCallback() {
        val a = Adapter(24)
        a.clearCallback()
        val task = (a.wrapped as u7.k_2).a
        // Clearing the callback leaves the wrapped task complete with a null result.
        assertEquals(true to null, task.isComplete to task.result)
    }

    @Test fun updateSelection() {
        val m = u0.J_2()
        val value = TextFieldValue("hello", TextRange(1, 3))
        Adapter(m).updateSelection(value, 4, false, object : p8.h_2 {})
        // With selection 1..3, offset 4 and the flag false, the selection widens to 1..4 and the
        // handles show a selection.
        assertEquals(q0.P_2.Selection to TextRange(1, 4), m.handleState to m.value!!.selection)
        Adapter(m).updateSelection(value, 2, true, object : p8.h_2 {})
        // With the flag true, the handle state becomes Cursor.
        assertEquals(q0.P_2.Cursor, m.handleState)
    }

    @Test fun invokeWithRetryOwnsItsEnd() {
        val a = Adapter()
        // A Z0_2 carrying the owner passed to the block ends invokeWithRetry without an exception;
        // one carrying any other object reaches the caller.
        runBlocking { a.invokeWithRetry(0, i4.H0_2 { owner, _ -> throw i4.Z0_2(owner) }) }
        assertThrows(i4.Z0_2::class.java) { runBlocking { a.invokeWithRetry(0, i4.H0_2 { _, _ -> throw i4.Z0_2(Any()) }) } }
    }

    @Test fun setEnabled() {
        val t = app.ui.Switchable()
        Adapter(t).setEnabled(false)
        assertFalse(t.enabled)
    }

    /**
     * Constructor fixtures: one that succeeds, one whose init throws, and one that cannot be
     * instantiated.
     */
    class Made
    class Boom { init { throw IllegalStateException("boom") } }
    abstract class Abstract

    @Test fun constructorCreatesOrWraps() {
        assertTrue(Adapter(Made::class.java.getDeclaredConstructor()).u() is Made)
        val e = assertThrows(RuntimeException::class.java) { Adapter(Boom::class.java.getDeclaredConstructor()).u() }
        // A throwing constructor is wrapped in a RuntimeException that names the constructor, with
        // the original exception as its cause.
        assertEquals("Failed to invoke constructor 'app.adapter.AdapterTest\$Boom()' with no args" to "boom", e.message to e.cause!!.message)
        val f = assertThrows(RuntimeException::class.java) { Adapter(Abstract::class.java.getDeclaredConstructor()).u() }
        // An abstract class gives InstantiationException as the cause.
        assertTrue(f.cause is InstantiationException)
    }

    class Fonts : ContentProvider() {
        var seen: List<Any?>? = null
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            // Records the selection and its arguments, then answers with a single row.
            seen = listOf(s, a?.toList())
            return MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1)) }
        }
        override fun onCreate() = true
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test fun fontQuery() {
        val provider = Robolectric.setupContentProvider(Fonts::class.java, "fonts.test")
        val a = Adapter(RuntimeEnvironment.getApplication().contentResolver.acquireUnstableContentProviderClient("fonts.test"))
        assertEquals(1, a.l(Uri.parse("content://fonts.test/x"), arrayOf("_id"), arrayOf("Roboto"))!!.use { it.count })
        // The query reaches the provider with selection "query = ?" and the font name as its only
        // argument.
        assertEquals(listOf("query = ?", listOf("Roboto")), provider.seen)
        a.close()
        // An Adapter built with no arguments gives null for the same call and can be closed too.
        assertNull(Adapter().l(Uri.EMPTY, null, null))
        Adapter().close()
    }

    @Test fun remoteCallSendsOneWay() {
        var got: List<Any?> = emptyList()
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(d7.C_2.DESCRIPTOR)
                // Checks the interface token, then reads back the code, flags, a leading int, the
                // parcelable, a binder and a string.
                got = listOf(code, flags, data.readInt(), m7.e_2.CREATOR.createFromParcel(data), data.readStrongBinder(), data.readString())
                return true
            }
        }
        val tcs = u7.h_2()
        Adapter(m7.e_2(60_000)).accept(d7.m_2(service), tcs)
        // minus removes only the first element equal to got[4], the binder, whose identity is not
        // checked; the string read last must be null.
        assertEquals(listOf(63, IBinder.FLAG_ONEWAY, 1, m7.e_2(60_000), null), got.minus(got[4]))
    }

    @Test fun notifierCasts() {
        Adapter(d7.l("event")).h(object : m7.c_2 {})
        // Passing a String where an m7.c_2 is expected fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { Adapter(d7.l("event")).h("other") }
    }

    @Test fun getService() {
        val s = object : cf.m_2 {}
        val a = Adapter(mapOf(cf.m_2::class.java to s))
        // A registered class returns its instance; an unregistered class gives null.
        assertEquals(listOf(s, null), listOf(cf.m_2::class.java, String::class.java).map(a::getService))
    }

    @Test fun menuCallbackUsesTheWindow() {
        val window = window()
        val calls = mutableListOf<List<Any?>>()
        window.callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.orEmpty()
            // The proxy records each call with its arguments and returns false from boolean
            // methods, null from the rest.
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Window.Callback
        val menu = p.k_2(PopupMenu(window.context, View(window.context)).menu)
        val a = Adapter(k.E_2(window))
        assertTrue(a.v(menu))
        a.e(menu, true)
        // Opening and closing both reach the window callback in order, with 108 and the same menu.
        assertEquals(listOf(listOf("onMenuOpened", 108, menu), listOf("onPanelClosed", 108, menu)), calls)
    }

    @Test fun approachAnimation() {
        val scope = object : ScrollScope {
            var total = 0f
            // Consumes every pixel it is asked to scroll and keeps the running total.
            override fun scrollBy(pixels: Float) = pixels.also { total += it }
        }
        val steps = mutableListOf<Float>()
        val clock = object : MonotonicFrameClock {
            var t = 0L
            // Frame times start at 0 and advance by 16,000,000 ns (16 ms) each frame.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(t.also { t += 16_000_000 })
        }
        assertEquals(0f, runBlocking(clock) {
            suspendCoroutineUninterceptedOrReturn<Any?> { Adapter(exponentialDecay<Float>()).k(scope, 50f, 2000f, { s -> steps += s }, it) }
        })
        assertEquals(50f, scope.total, 0.001f)
        // The call returns 0f, the scope scrolls 50 in total, and the reported steps add up to
        // exactly what was scrolled.
        assertEquals(scope.total, steps.sum())
    }

    /** Call 1: Point(x, y) -> LatLng(x/10, y/10); call 3: a region. */
    private val maps = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface(o7.c_2.DESCRIPTOR)
            reply!!.writeNoException()
            reply.writeInt(1)
            // Writes no exception and a 1 before the value; for code 1, Point(100, 200) comes back
            // as LatLng(10.0, 20.0).
            if (code == 1) ((data.readStrongBinder() as Q6.d_2).a as Point).let { LatLng(it.x / 10.0, it.y / 10.0).writeToParcel(reply, 0) }
            else p7.u_2(LatLng(1.0, 2.0), LatLng(3.0, 4.0)).writeToParcel(reply, 0)
            return true
        }
    }

    @Test fun fromScreenLocation() =
        assertEquals(LatLng(10.0, 20.0), Adapter(o7.c_2(maps)).fromScreenLocation(Point(100, 200)))

    @Test fun fetchRemote() =
        assertEquals(p7.u_2(LatLng(1.0, 2.0), LatLng(3.0, 4.0)), Adapter(o7.c_2(maps)).fetchRemote())

    @Test fun outputSizesPerFormat() {
        val map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480))
            .addOutputSize(ImageFormat.YUV_420_888, Size(1920, 1080)).build()
        // Sizes are kept per format: the size added without a format is the only one returned for
        // 34, and YUV_420_888 returns only 1920x1080.
        assertEquals(listOf(Size(640, 480)), Adapter(map).getOutputSizes(34)!!.toList())
        assertEquals(listOf(Size(1920, 1080)), Adapter(map).getOutputSizes(ImageFormat.YUV_420_888)!!.toList())
    }

    @Test fun collectionInfo() {
        val info = Adapter.obtainCollectionInfo(3, 2, 1).wrapped as CollectionInfo
        // The arguments 3, 2 and 1 become 3 rows, 2 columns and selection mode 1, with
        // isHierarchical false.
        assertEquals(listOf(3, 2, false, 1), listOf(info.rowCount, info.columnCount, info.isHierarchical, info.selectionMode))
    }
}
