/*
 * Runs one of many small actions, chosen by an integer tag, whenever it is called with a single
 * argument. Each call casts the stored target and the incoming input to the types that branch
 * expects, so a tag paired with the wrong target or input fails with a cast exception. Several
 * branches return one-element lists that pair an identifier with a PlaceLabel. Others update
 * observable state, forward intents or scan results, build form items or launch coroutine work.
 * Any tag outside 0 to 28 falls through to the generic Identifiable pairing.
 */
package app.lambdas

import tormevan.app.R

import app.context.ContextHelper
import app.event.Emitter
import app.event.Event
import app.file.FileSpec
import app.file.FileStore
import app.form.ConditionalItem
import app.form.ErrorItem
import app.form.Field
import app.form.FieldHolder
import app.form.FieldIdentifier
import app.form.Flags
import app.form.FormItem
import app.form.FormState
import app.form.IconAction
import app.form.Identifiable
import app.form.Indicator
import app.form.Label
import app.form.LengthRule
import app.form.TrailingIcon
import app.input.ItemInput
import app.key.Key
import app.layout.Density
import app.layout.FloatValue
import app.loader.LoaderResult
import app.loader.LoaderState
import app.mode.Mode
import app.mode.ModeListener
import app.mode.ModeOff
import app.mode.ModeOn
import app.place.PlaceLabel
import app.progress.ProgressState
import app.proto.ProtoWriter
import app.scan.ScanCallback
import app.scan.ScanController
import app.scan.ScanResult
import app.tree.KeyedNode
import app.tree.ViewTree
import app.ui.NumberConverter
import app.util.CollectionUtils
import app.validation.Country
import app.validation.Validator
import app.work.Coordinator

import android.content.Context
import android.content.Intent

import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter

import java.io.File
import java.nio.charset.Charset

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ui.mandate.ConfigHolder
import ui.mandate.CountryConfig
import ui.mandate.IntentHandler
import ui.mandate.IntentSink
import ui.mandate.SectionHolder
import ui.mandate.SectionState

/**
 * Both tag and target are fixed at construction, so one instance runs the same branch on every
 * invoke.
 */
class DispatchFunction(val tag: Int, val target: Any?) :
        (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (tag) {
            0 -> {
                val index = input as Int
                val color = target as ColorUtils
                // The same index reads both labels and colorAt, so the two must line up.
                return (color.labels[index] + ": ") + color.colorAt(index).name()
            }
            1 -> {
                val out = input as ProtoWriter
                val map = target as ThreeFieldMessage
                // Writes the three descriptors in the fixed order first, second, third, then
                // returns Unit.
                out.writeField("first", map.first.descriptor)
                out.writeField("second", map.second.descriptor)
                out.writeField("third", map.third.descriptor)
                return kotlin.Unit
            }
            2 -> {
                val file = input as FileSpec
                val store = target as FileStore
                // The files holder is read before the mapping, and the rebuilt list is written
                // back into that same holder.
                val files = store.files
                // Only the first missing entry is filled in with the given path
                var replaced = false
                // The list comes from the source flow's current value. With path p, [a, null,
                // null] becomes [a, File(p), null]. A list with no null is written back unchanged,
                // and true is returned either way.
                val updated = store.source.flow.value.map { f ->
                    when {
                        f == null && !replaced -> {
                            replaced = true
                            File(file.path)
                        }
                        else -> f
                    }
                }
                files.value = updated
                return true
            }
            // Both results are returned exactly as the static helpers give them, with the target
            // passed first.
            3 -> return CardWebView.a(target as CardWebView, input as IntercomEvent)
            4 -> return OverlayPresenter.b(target as OverlayPresenter, input as AppConfig)
            // Wraps the section identifier and the given label in a one-element list, the shape
            // the later label branches also return.
            5 -> return listOf(Pair((target as SectionState).identifier, input as PlaceLabel))
            6 -> {
                val bsb = input as String
                val section = target as SectionHolder
                // Keeps the items whose key is a prefix of the input. With several matches, the
                // first in list order wins. With none, the result is null.
                val items = section.items.filter { state -> bsb.startsWith(state.key) }
                return items.map { state -> state.text }.firstOrNull() as String?
            }
            7 -> {
                val code = input as String?
                return when ((target as CountryConfig).mode.ordinal) {
                    0 -> when {
                        code == "US" || code == "GB" || code == "CA" -> Country.entries
                                .filter { c ->
                                    c != Country.PostalCode && c != Country.Name }
                                .map { country5 -> country5.code }
                                .toSet()

                        else -> Country.entries.filter { c -> c != Country.Name }
                                .map { country3 -> country3.code }
                                .toSet()
                    }
                    1 -> Country.entries.map { country4 -> country4.code }.toSet()
                    2 -> emptySet<String>()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                IntentHandler.handle((target as IntentSink), input as Intent)
                return kotlin.Unit
            }
            // Passes a string straight through. Because the cast is to a non-null String, a null
            // or non-string input throws.
            9 -> return input as String
            10 -> return listOf(Pair((target as ConfigHolder).identifier, input as PlaceLabel))
            11 -> {
                val event = input as Event
                val emitter = target as Emitter
                // Emits under the last key in the emitter's keys, so an empty key collection makes
                // last() throw.
                emitter.emit(emitter.keys.last() as String, event)
                return kotlin.Unit
            }
            // Stores the event in the shared reference cell. The assignment yields Unit, and that
            // is what let returns.
            12 -> return (target as Ref.ObjectRef<Event>).let { element -> element.element = input as Event }
            13 -> return ContextHelper.fromContext(target as Context)
            14 -> {
                // Only the first scan result is used. An empty list, a null first element or a
                // barcode without bytes ends the call without a callback.
                val result = (input as List<*>).firstOrNull() as ScanResult?
                if (result != null) {
                    val barcode = result.barcode
                    val raw = barcode.bytes()
                    // The bytes are copied before decoding, so the string is built from the copy
                    // and not from the barcode's own array.
                    val bytes = raw?.copyOf()
                    if (bytes != null) {
                        val text = String(bytes, Charset.forName("UTF-8"))
                        val rawFormat = barcode.format
                        // 0 and values above 4096 count as an unknown format
                        val format = if (rawFormat > 4096 || rawFormat == 0) -1 else rawFormat
                        val type = when (format) {
                            4096 -> "aztec"
                            else -> "qr"
                        }
                        (target as ScanCallback).onScan.invoke(text, type)
                    }
                }
                return kotlin.Unit
            }
            15 -> {
                val cause = input as Throwable
                val controller = target as ScanController
                // Every failure handled here simply sets the controller's state to false.
                controller.state.value = false
                return kotlin.Unit
            }
            16 -> {
                val context = input as Context
                // Returns the stored intent whatever context is passed in.
                return target as Intent
            }
            17 -> {
                // A NaN scale maps to 0. Otherwise the rounded value goes through NumberConverter
                // with 0 as the second argument; for example, 2.6 rounds to 3 before conversion.
                val scale = (target as ProgressState).owner.scale.current()
                return FloatValue(when {
                    scale.isNaN() -> 0L
                    else -> NumberConverter.convert(scale.roundToInt(), 0)
                })
            }
            // Converts the fixed value 56 through the density's toPx.
            18 -> return (target as Density).toPx(56)
            19 -> {
                val key = input as Key
                // Returns the first KeyedNode whose key equals the input, or null if none matches.
                // Nodes of other types are skipped.
                return (target as ViewTree).nodes.firstOrNull { node ->
                    node is KeyedNode && node.key == key
                } as KeyedNode?
            }
            20 -> {
                val coordinator = target as Coordinator
                // Each call creates a new scope on the given context and launches dispatch without
                // waiting. The returned Job is not kept.
                CoroutineScope(input as CoroutineContext).launch { coordinator.dispatch() }
                return kotlin.Unit
            }
            21 -> {
                val mode = input as Mode
                val listener = target as ModeListener
                // Only ModeOn and ModeOff are handled. Any other Mode throws
                // NoWhenBranchMatchedException.
                when (mode) {
                    ModeOn -> listener.onModeChanged(true)
                    ModeOff -> listener.onModeChanged(false)
                    else -> throw NoWhenBranchMatchedException()
                }
                return kotlin.Unit
            }
            // A null loader gives result 0 carrying the input item. A present loader gives result
            // 1 carrying the loader itself.
            22 -> return when (val loaderUrl = (target as LoaderState).loader) {
                null -> LoaderResult(0, input as ItemInput?)
                else -> LoaderResult(1, loaderUrl)
            }
            23 -> {
                val pendingId = input as String?
                val state1 = target as FormState
                if (pendingId != null) {
                    // A given id has its cache entry invalidated before items are read. A null id
                    // skips invalidation and processes every item.
                    state1.parent.store.cache.invalidate(pendingId)
                }
                val node = state1.values
                // An id with no entry yields an empty list, so nothing is attached and an empty
                // list is returned.
                val items = (when (pendingId) {
                    null -> node.all
                    else -> node.byKey[pendingId]
                } ?: emptyList<FormItem>())
                for (item in items) {
                    if (item.identifier == FieldIdentifier.actionField) {
                        val conditional = (item as? FieldHolder)?.spec?.state as? ConditionalItem
                        if (conditional != null) {
                            val controller = state1.controller
                            val validator = controller as? Validator
                            // The trailing icon is only offered when the validator supports the given key
                            var icon: TrailingIcon? = null
                            // Comparing with true also covers a controller that is not a
                            // Validator. In that case the icon stays null, which clears any
                            // earlier icon.
                            if (validator?.isSupported(pendingId, state1.config) == true) {
                                icon = TrailingIcon(R.drawable.ic_trailing_action, R.string.trailing_icon_description, true, IconAction(0, controller))
                            }
                            conditional.icon.value = icon
                        }
                    }
                    // Every item in the list is attached to the owner, whether or not its icon was
                    // touched.
                    item.attach(state1.owner)
                }
                return items
            }
            // A checked box never gets an error. An unchecked box gets the required error only
            // when the flags are enabled, and null otherwise.
            24 -> return when (input as Boolean) {
                true -> null
                else -> when ((target as Flags).enabled) {
                    true -> ErrorItem(R.string.checkbox_required_error, null)
                    else -> null
                }
            }
            25 -> {
                val isValid = input as Boolean
                // The label text is the boolean written as "true" or "false", and the same boolean
                // is its second argument.
                return listOf(Pair((target as Field).identifier, PlaceLabel("$isValid", isValid)))
            }
            // Looks up the indicator item at the input index through CollectionUtils.getOrNull and
            // casts the result to a nullable String.
            26 -> return CollectionUtils.getOrNull(input as Int?, (target as Indicator).value.items()) as String?
            27 -> {
                val text = input as String
                val rule = target as LengthRule
                // The flag is true only at exactly the maximum length. With maxLength 10, a
                // 10-character text gives true, while 9 or 11 characters give false.
                return listOf(Pair(rule.identifier, PlaceLabel(text, (text.length == rule.limit.maxLength))))
            }
            28 -> {
                val text = input as PlaceLabel
                val label = target as Label
                // Returns the label unchanged, paired with the Label's identifier.
                return listOf(Pair(label.identifier, text))
            }
            else -> return listOf(Pair((target as Identifiable).identifier, input as PlaceLabel))
        }
    }
}
