package app.lambdas

import android.content.Intent
import app.event.Emitter
import app.event.Event
import app.file.FileSpec
import app.file.FileStore
import app.form.*
import app.input.ItemInput
import app.key.Key
import app.layout.Density
import app.layout.FloatValue
import app.loader.LoaderResult
import app.loader.LoaderState
import app.mode.ModeListener
import app.mode.ModeOff
import app.mode.ModeOn
import app.place.PlaceLabel
import app.progress.ProgressOwner
import app.progress.ProgressState
import app.progress.Scale
import app.proto.ProtoWriter
import app.scan.Barcode
import app.scan.ScanCallback
import app.scan.ScanController
import app.scan.ScanResult
import app.tree.KeyedNode
import app.tree.ViewTree
import app.work.Coordinator
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.mandate.*
import java.io.File
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private fun call(tag: Int, target: Any?, input: Any?) = DispatchFunction(tag, target).invoke(input)
    private val id = J_2("f")

    @Test fun labelsColours() = assertEquals("bg: RED", call(0, ColorUtils(listOf("bg"), listOf(PaletteColor("RED"))), 0))

    @Test fun writesTheThreeFieldsInOrder() {
        val writer = ProtoWriter()
        call(1, ThreeFieldMessage(FieldType("a"), FieldType("b"), FieldType("c")), writer)
        assertEquals(listOf("first" to "a", "second" to "b", "third" to "c"), writer.fields)
    }

    @Test fun fillsTheFirstEmptyFileSlotEachTime() {
        val f1 = File("/t/1.jpg")
        val store = FileStore(listOf(f1, null, null))
        assertEquals(true, call(2, store, FileSpec("/t/a.jpg")))
        call(2, store, FileSpec("/t/b.jpg"))
        assertEquals(listOf(f1, File("/t/a.jpg"), File("/t/b.jpg")), store.files.value)
    }

    @Test fun handsOnEventsConfigsIntentsAndValues() {
        val view = CardWebView(); val event = IntercomEvent()
        call(3, view, event)
        assertEquals(listOf(event), view.events)
        val overlay = OverlayPresenter(); val config = AppConfig()
        call(4, overlay, config)
        assertSame(config, overlay.config)
        val sink = IntentSink(); val intent = Intent("x")
        call(8, sink, intent)
        assertSame(intent, sink.intent)
        assertEquals("x", call(9, null, "x"))
        val ref = Ref.ObjectRef<Event>()
        call(12, ref, Event("e"))
        assertEquals(Event("e"), ref.element)
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, call(13, app, null))
        assertSame(intent, call(16, intent, app))
    }

    @Test fun mapsAnEntryToItsFieldIdentifier() {
        val label = PlaceLabel("a", true)
        for ((tag, target) in listOf(5 to SectionState(id), 10 to ConfigHolder(id), 28 to Label(id), 99 to Field(id)))
            assertEquals(listOf(id to label), call(tag, target, label))
    }

    @Test fun namesTheBankOfTheFirstMatchingBsbPrefix() {
        val banks = SectionHolder(listOf(Bank("06", "CBA"), Bank("0", "Other"), Bank("01", "ANZ")))
        assertEquals("CBA", call(6, banks, "062000"))
        assertNull(call(6, banks, "99"))
    }

    @Test fun hidesAddressFieldsPerModeAndCountry() {
        val all = app.validation.Country.entries.map { it.code }.toSet()
        assertEquals(all - "postal_code" - "name", call(7, CountryConfig(AddressMode.Automatic), "GB"))
        assertEquals(all - "name", call(7, CountryConfig(AddressMode.Automatic), "DE"))
        assertEquals(all, call(7, CountryConfig(AddressMode.Never), "US"))
        assertEquals(emptySet<String>(), call(7, CountryConfig(AddressMode.Full), "US"))
    }

    @Test fun emitsUnderTheLastKey() {
        val emitter = Emitter(listOf("a", "b"))
        call(11, emitter, Event("e"))
        assertEquals("b" to Event("e"), emitter.last.value)
        assertThrows(NoSuchElementException::class.java) { call(11, Emitter(emptyList()), Event("e")) }
    }

    @Test fun reportsTheFirstScannedCodeWithItsType() {
        val scans = mutableListOf<Pair<String, String>>()
        val callback = ScanCallback { text, type -> scans += text to type }
        call(14, callback, listOf(ScanResult(Barcode("ABC".toByteArray(), 256))))
        call(14, callback, listOf(ScanResult(Barcode("Z".toByteArray(), 4096))))
        call(14, callback, listOf(ScanResult(Barcode(null, 4096))))
        call(14, callback, emptyList<ScanResult>())
        assertEquals(listOf("ABC" to "qr", "Z" to "aztec"), scans)
    }

    @Test fun offsetsAndSizes() {
        assertEquals(FloatValue(3L shl 32), call(17, ProgressState(ProgressOwner(Scale(2.6f))), null))
        assertEquals(FloatValue(0), call(17, ProgressState(ProgressOwner(Scale(Float.NaN))), null))
        assertEquals(112f, call(18, Density(2f), null))
    }

    @Test fun findsTheNodeWithTheKey() {
        val tree = ViewTree(listOf("plain", KeyedNode(Key("k1")), KeyedNode(Key("k2"))))
        assertSame(tree.nodes[2], call(19, tree, Key("k2")))
        assertNull(call(19, tree, Key("k3")))
    }

    @Test fun dispatchesTheCoordinatorOnTheGivenContext() {
        var runs = 0
        call(20, Coordinator { runs++ }, Dispatchers.Unconfined)
        assertEquals(1, runs)
    }

    @Test fun tellsTheListenerTheMode() {
        val listener = ModeListener()
        call(21, listener, ModeOn)
        assertEquals(true, listener.enabled.value)
        call(21, listener, ModeOff)
        assertEquals(false, listener.enabled.value)
    }

    @Test fun aLoaderWinsOverTheInput() {
        assertEquals(LoaderResult(1, "u"), call(22, LoaderState("u"), ItemInput("i")))
        assertEquals(LoaderResult(0, ItemInput("i")), call(22, LoaderState(null), ItemInput("i")))
    }

    @Test fun offersTheScanIconWhileScanningWorks() {
        val scanner = ScanController(true)
        val part = ConditionalItem()
        val card = FieldHolder(FieldIdentifier.actionField, FieldControl(part))
        val other = FormItem(id)
        val form = FormState(FormValues(listOf(card, other), mapOf("k" to listOf(card))), scanner, null, "owner")
        form.parent.store.cache["k"] = 1
        assertEquals(listOf(card), call(23, form, "k"))
        assertEquals(TrailingIcon(0x7f08051a, 0x7f140387, true, IconAction(0, scanner)), part.icon.value)
        assertEquals(null to "owner", form.parent.store.cache["k"] to card.owner)
        call(15, scanner, RuntimeException())
        assertEquals(listOf(card, other), call(23, form, null))
        assertNull(part.icon.value)
        assertEquals("owner", other.owner)
    }

    @Test fun requiredCheckboxErrorOnlyWhileEnabled() {
        assertNull(call(24, Flags(true), true))
        assertEquals(ErrorItem(0x7f1403d5, null), call(24, Flags(true), false))
        assertNull(call(24, Flags(false), false))
        assertEquals(listOf(id to PlaceLabel("false", false)), call(25, Field(id), false))
    }

    @Test fun dropdownLabelAtTheSelectedIndex() {
        val dropdown = Indicator(Choices(listOf("A", "B")))
        assertEquals("B", call(26, dropdown, 1))
        assertNull(call(26, dropdown, 5))
        assertNull(call(26, dropdown, null))
    }

    @Test fun oneTimeCodeCompleteAtFullLength() {
        val otp = LengthRule(id, LengthLimit(6))
        assertEquals(listOf(id to PlaceLabel("12345", false)), call(27, otp, "12345"))
        assertEquals(listOf(id to PlaceLabel("123456", true)), call(27, otp, "123456"))
    }
}
