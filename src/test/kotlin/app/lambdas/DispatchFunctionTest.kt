/*
 * Drives DispatchFunction, which picks a behaviour by its integer tag and applies it to a target
 * given at construction and an input given per call. The tests group tags by what they do: handing
 * input to the target, filling file slots, building field entries, lookups, scan handling, numeric
 * conversions and a scanning form flow. check compares the returned value and labels the failure
 * with the tag. call is used where the effect lands on the target instead of in the return value.
 */
package app.lambdas

import android.content.Intent
import app.adapter.Adapter
import app.event.*
import app.file.*
import app.form.*
import app.form.IdentifierSpec
import app.input.ItemInput
import app.key.Key
import app.layout.*
import app.loader.*
import app.mode.*
import app.place.PlaceLabel
import app.progress.*
import app.proto.ProtoWriter
import app.scan.*
import app.tree.*
import app.validation.Country
import app.work.Coordinator
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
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
    private fun check(tag: Int, target: Any?, input: Any?, expected: Any?) = assertEquals("tag $tag", expected, call(tag, target, input))
    private val id = IdentifierSpec("f")
    private val e = Event("e")

    @Test fun handsOnAndWrites() {
        // For input 0, tag 0 turns the name list and the colour list into "bg: RED".
        check(0, ColorUtils(listOf("bg"), listOf(PaletteColor("RED"))), 0, "bg: RED")
        val writer = ProtoWriter()
        call(1, ThreeFieldMessage(FieldType("a"), FieldType("b"), FieldType("c")), writer)
        assertEquals(listOf("first" to "a", "second" to "b", "third" to "c"), writer.fields)
        val view = CardWebView(); val event = IntercomEvent(); val overlay = OverlayPresenter(); val config = AppConfig()
        val sink = IntentSink(); val intent = Intent("x"); val ref = Ref.ObjectRef<Event>()
        // Tags 3, 4, 8 and 12 only hand the input to the target, and the next line reads back
        // where each one landed.
        call(3, view, event); call(4, overlay, config); call(8, sink, intent); call(12, ref, e)
        assertEquals(listOf(event, config, intent, e), listOf(view.events[0], overlay.config, sink.intent, ref.element))
        val app = RuntimeEnvironment.getApplication()
        // Tags 9, 13 and 16 return one side unchanged: tag 9 returns the input, and tags 13 and 16
        // return the target.
        check(9, null, "x", "x")
        check(13, app, null, app)
        check(16, intent, app, intent)
        val emitter = Emitter(listOf("a", "b"))
        // Tag 11 emits the input paired with the last key, so an empty key list throws
        // NoSuchElementException.
        call(11, emitter, e)
        assertEquals("b" to e, emitter.last.value)
        assertThrows(NoSuchElementException::class.java) { call(11, Emitter(emptyList()), e) }
    }

    @Test fun fillsTheFirstEmptyFileSlotEachTime() {
        val store = FileStore(listOf(File("1"), null, null))
        // Tag 2 writes the file into the first null slot and returns true. The second call takes
        // the next slot because the first one is now filled.
        check(2, store, FileSpec("a"), true)
        call(2, store, FileSpec("b"))
        assertEquals(listOf(File("1"), File("a"), File("b")), store.files.value)
    }

    @Test fun fieldEntries() {
        val label = PlaceLabel("a", true)
        // Tags 5, 10, 28 and 99 all wrap the label in a one-entry list keyed by the target's
        // identifier.
        for ((tag, target) in listOf(5 to SectionState(id), 10 to ConfigHolder(id), 28 to Label(id), 99 to Field(id)))
            check(tag, target, label, listOf(id to label))
        // Tag 25 turns a boolean into its text and marks the label incomplete.
        check(25, Field(id), false, listOf(id to PlaceLabel("false", false)))
        // Tag 27 marks the label complete only once the text reaches the limit: 5 characters under
        // limit 6 stay incomplete, and 6 characters complete it.
        check(27, LengthRule(id, LengthLimit(6)), "12345", listOf(id to PlaceLabel("12345", false)))
        check(27, LengthRule(id, LengthLimit(6)), "123456", listOf(id to PlaceLabel("123456", true)))
        // Tag 24 yields an error only when the flag is set and the input is false; every other
        // case gives null.
        check(24, Flags(true), true, null)
        check(24, Flags(true), false, ErrorItem(0x7f1403d5, null))
        check(24, Flags(false), false, null)
    }

    @Test fun lookups() {
        val banks = Adapter(form.FormArguments(true, emptyMap<Any, Any>(), emptyMap<Any, Any>(), "Acme", form.BillingDetailsConfig(2, 2, 2, 2)))
            .buildActions(listOf(form.BsbSpec(IdentifierSpec("bsb"))), emptyList()).single()
        // Tag 6 looks up a bank name by BSB code, and unknown or empty codes give null.
        for ((bsb, bank) in listOf("062000" to "Commonwealth Bank", "733000" to "Westpac", "999999" to null, "" to null)) check(6, banks, bsb, bank)
        val tree = ViewTree(listOf("plain", KeyedNode(Key("k1")), KeyedNode(Key("k2"))))
        // Tag 19 returns the node whose key matches and skips nodes that have no key; a key that
        // is absent gives null.
        check(19, tree, Key("k2"), tree.nodes[2])
        check(19, tree, Key("k3"), null)
        // Tag 22 gives code 1 with the stored value when the state holds one, and otherwise code 0
        // with the input.
        check(22, LoaderState("u"), ItemInput("i"), LoaderResult(1, "u"))
        check(22, LoaderState(null), ItemInput("i"), LoaderResult(0, ItemInput("i")))
        // Tag 26 indexes the choices by the input: 1 gives "B", while an out-of-range index or
        // null gives null.
        assertEquals(listOf("B", null, null), listOf(1, 5, null).map { call(26, Indicator(Choices(listOf("A", "B"))), it) })
        val all = Country.entries.map { it.code }.toSet()
        // Tag 7 returns a set of country codes. Automatic drops postal_code and name for GB but
        // only name for DE, Never returns every code, and Full returns an empty set.
        check(7, CountryConfig(AddressMode.Automatic), "GB", all - "postal_code" - "name")
        check(7, CountryConfig(AddressMode.Automatic), "DE", all - "name")
        check(7, CountryConfig(AddressMode.Never), "US", all)
        check(7, CountryConfig(AddressMode.Full), "US", emptySet<String>())
    }

    @Test fun firstScannedCodeWithItsType() {
        val scans = mutableListOf<Pair<String, String>>()
        for (code in listOf(Barcode("A".toByteArray(), 256), Barcode("Z".toByteArray(), 4096), Barcode(null, 4096), null))
            // Tag 14 reports the result from each non-empty list and skips a barcode without
            // bytes; format 256 maps to "qr" and 4096 to "aztec".
            call(14, ScanCallback { text, type -> scans += text to type }, listOfNotNull(code?.let(::ScanResult)))
        assertEquals(listOf("A" to "qr", "Z" to "aztec"), scans)
    }

    @Test fun offsetsSizesWorkAndModes() {
        // Tag 17 turns a scale of 2.6 into 3, stored in the high 32 bits of the packed value,
        // while NaN gives 0.
        check(17, ProgressState(ProgressOwner(Scale(2.6f))), null, FloatValue(3L shl 32))
        check(17, ProgressState(ProgressOwner(Scale(Float.NaN))), null, FloatValue(0))
        // Tag 18 gives 112 at density 2, which is 56 times the density.
        check(18, Density(2f), null, 112f)
        var runs = 0
        // Tag 20 runs the coordinator's block once on the given dispatcher, and tag 21 sets the
        // listener's flag from the mode.
        call(20, Coordinator { runs++ }, Dispatchers.Unconfined)
        val listener = ModeListener()
        call(21, listener, ModeOn)
        assertEquals(1 to true, runs to listener.enabled.value)
        call(21, listener, ModeOff)
        assertFalse(listener.enabled.value)
    }

    @Test fun scanIconOfferedWhileScanningWorks() {
        val scanner = ScanController(true)
        val part = ConditionalItem()
        val card = FieldHolder(FieldIdentifier.actionField, FieldControl(part))
        val other = FormItem(id)
        val form = FormState(FormValues(listOf(card, other), mapOf("k" to listOf(card))), scanner, null, "owner")
        form.parent.store.cache["k"] = 1
        // While scanning, tag 23 returns the items listed under the key, clears that key's cache
        // entry, puts a scan icon on the conditional part and sets the owner on the returned item.
        check(23, form, "k", listOf(card))
        assertEquals(TrailingIcon(0x7f08051a, 0x7f140387, true, IconAction(0, scanner)), part.icon.value)
        assertEquals(null to "owner", form.parent.store.cache["k"] to card.owner)
        // Tag 15 takes a failure and stops scanning, so the next tag 23 call with a null key
        // returns every item and clears the icon.
        call(15, scanner, RuntimeException())
        check(23, form, null, listOf(card, other))
        assertEquals(null to "owner", part.icon.value to other.owner)
    }
}
