package app.adapter

import tormevan.app.R

import android.content.ClipData
import android.content.ContentProviderClient
import android.database.Cursor
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

import app.ui.CarListRoutes
import app.ui.Switchable

import i4.H0_2
import i4.d1_2

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

import form.AddressSpec
import form.AffirmHeaderElement
import form.AffirmTextSpec
import form.AfterpayClearpayHeaderElement
import form.AfterpayClearpayTextSpec
import form.AuBankAccountNumberConfig
import form.AuBankAccountNumberSpec
import form.AuBecsDebitMandateTextSpec
import form.BankAccountSpec
import form.BecsDebitBanks
import form.BillingDetailsConfig
import form.BsbSpec
import form.c1_2
import form.CheckboxFieldController
import form.CheckboxFieldElement
import form.CheckboxSpec
import form.CountryDropdownConfig
import form.CountryElement
import form.CountrySpec
import form.d0_2
import form.DropdownFieldController
import form.DropdownSpec
import form.EmailElement
import form.EmailSpec
import form.EmptyFormElement
import form.EmptyFormSpec
import form.FormArguments
import form.FormItemSpec
import form.IbanConfig
import form.IbanElement
import form.IbanSpec
import form.KlarnaHeaderSpec
import form.MandateTextSpec
import form.NameSpec
import form.OtpController
import form.OtpElement
import form.OtpSpec
import form.PhoneSpec
import form.PlaceholderField
import form.PlaceholderSpec
import form.SectionElement
import form.SepaMandateTextSpec
import form.SimpleDropdownConfig
import form.SimpleDropdownElement
import form.SimpleTextElement
import form.SimpleTextFieldConfig
import form.SimpleTextFieldController
import form.SimpleTextSpec
import form.StaticTextElement
import form.StaticTextSpec
import form.SwitchMaps
import form.TextFieldConfig

import o2.s0_2
import o2.t0_2
import o2.u0_2
import o2.v0_2

/**
 * Adapter holds one untyped value in wrapped, and each method casts it to the type that method
 * needs. An instance only works for the methods whose cast matches what its constructor or caller
 * stored. Any other method throws ClassCastException, or NullPointerException where the cast is
 * non-null and wrapped is null. Nothing here checks which role an instance was built for.
 */
open class Adapter(
    @JvmField var wrapped: Any?
) : F6.p_2, F6.l, g0.b_2, h9.m_2, p.v_2, l2.a_2, o2.c_2 {

    /**
     * Leaves wrapped null. Only the methods that cast to a nullable type, getSource, l and close,
     * can then run without throwing.
     */
    constructor() : this(null)

    /**
     * The ClipData and int go to j3.u_2.f, and its result becomes wrapped. The builder methods c,
     * d, b and build cast wrapped to ContentInfo.Builder, so they only work if that result is one.
     */
    constructor(clipData: ClipData, i: Int) : this(j3.u_2.f(clipData, i))

    /**
     * Picks an SDK-specific class to hold the window and view wrapper. The checks run from the
     * highest level down, so the first threshold met wins. For example, SDK 31 selects v0_2, SDK
     * 29 selects u0_2, and anything below 23 falls through to s0_2.
     */
    constructor(view: View, window: Window) : this(null) {
        wrapped = run {
            // The view is wrapped once, and that same wrapper is passed to whichever class is
            // chosen below.
            val viewWrapper = androidx.lifecycle.f0_2(view)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                o2.w0_2(window, viewWrapper)
            } else if (sdk >= 30) {
                v0_2(window, viewWrapper)
            } else if (sdk >= 26) {
                u0_2(window, viewWrapper)
            } else if (sdk >= 23) {
                t0_2(window, viewWrapper)
            } else {
                s0_2(window, viewWrapper)
            }
        }
    }

    constructor(
        i: Int,
    ) : this(null) {
        // The int only selects what wrapped becomes: 24 and 10 give the two listed objects. Any
        // other value gives an empty ArrayDeque with initial capacity 16, which verifyComplete,
        // expectScope and peekScope read as a stack of Long scopes.
        wrapped = when (i) {
            24 -> u7.k_2()
            10 -> W.o_2(null)
            else -> ArrayDeque<Any?>(16)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildActions(
        dynamicState: List<FormItemSpec>,
        dynamicAutofields: List<app.form.IdentifierSpec>,
    ): ArrayList<Any?> {
        // wrapped must be FormArguments. The specs go through three phases. First they are
        // filtered against the billing config and the autofill placeholders they cover. Then the
        // placeholders nobody covered are appended. Then the list is stably sorted with false
        // before true, which moves every SepaMandateTextSpec to the end and keeps everything else
        // in its order. Finally each spec is expanded into zero or more elements in one flat list.
        val wrapped = this.wrapped as FormArguments
        val autofillData = wrapped.billingDetailsConfig as BillingDetailsConfig
        // This list is mutable and local. Each spec that covers one of these fields removes it,
        // and the removal happens even when the spec itself is dropped below. Whatever remains is
        // appended through createPaymentOption after the loop.
        val autofillFields = arrayListOf(
            PlaceholderField.Name,
            PlaceholderField.Email,
            PlaceholderField.Phone,
            PlaceholderField.BillingAddress,
        )
        // Passed unchanged to every createPaymentOption call, both for placeholders found in
        // dynamicState and for the fields appended afterwards.
        val isVerticalLayout = wrapped.a

        // Filter out collected autofillFields
        val filteredActions = dynamicState.mapNotNull { action ->
            when (action) {
                is NameSpec -> autofillFields.remove(PlaceholderField.Name)
                is EmailSpec -> autofillFields.remove(PlaceholderField.Email)
                is PhoneSpec -> autofillFields.remove(PlaceholderField.Phone)
                is AddressSpec -> autofillFields.remove(PlaceholderField.BillingAddress)
                is SepaMandateTextSpec -> autofillFields.remove(PlaceholderField.SepaMandate)
                is PlaceholderSpec -> when (SwitchMaps.`$SwitchMap$form$PlaceholderField`[action.b.ordinal]) {
                    // The placeholder's enum ordinal is looked up in the generated switch map.
                    // Case 1 removes BillingAddress. Any other case removes the placeholder's own
                    // field, which does nothing if that field was never in the list.
                    1 -> autofillFields.remove(PlaceholderField.BillingAddress)
                    else -> autofillFields.remove(action.b)
                }
            }
            // The first when only updates autofillFields, and its result is discarded. This second
            // when decides what mapNotNull keeps: a null result drops the spec. Example: for
            // [NameSpec, EmailSpec] with autofillData.a == 2 and autofillData.c != 2, NameSpec is
            // dropped and EmailSpec is kept. Only Phone and BillingAddress are left to append,
            // because Name was removed even though its spec was dropped.
            when (action) {
                is NameSpec ->
                    if (autofillData.a == 2) {
                        null
                    } else {
                        action
                    }

                is EmailSpec ->
                    if (autofillData.c == 2) {
                        // Email is checked against field c and Phone against field b, not in the
                        // order the fields are declared above.
                        null
                    } else {
                        action
                    }

                is PhoneSpec ->
                    if (autofillData.b == 2) {
                        null
                    } else {
                        action
                    }

                is AddressSpec ->
                    if (autofillData.d == 2) {
                        null
                    } else {
                        action
                    }

                is PlaceholderSpec -> {
                    // The placeholder itself never reaches the expansion step as a placeholder. It
                    // is replaced by whatever createPaymentOption returns, and a null return drops
                    // it.
                    CarListRoutes.createPaymentOption(
                        action.b,
                        dynamicAutofields,
                        isVerticalLayout,
                        autofillData,
                    )
                }

                else ->
                    action
            }
        }.toMutableList<FormItemSpec>()

        // Only fields no dynamic action consumed get here. A null result from createPaymentOption adds
        // nothing.
        filteredActions.addAll(
            autofillFields.mapNotNull { field ->
                CarListRoutes.createPaymentOption(
                    field,
                    dynamicAutofields,
                    isVerticalLayout,
                    autofillData,
                )
            },
        )

        // Order the actions, then expand each one into its form elements
        return filteredActions.sortedWith(compareBy { it is SepaMandateTextSpec }).flatMapTo(ArrayList<Any?>()) { action ->
            val f = wrapped.f as String?
            val values = wrapped.d as Map<Any?, Any?>
            // Every action type that can reach this point must have a branch. Any other type
            // throws NoWhenBranchMatchedException.
            when (action) {
                is StaticTextSpec -> listOf(StaticTextElement(action.res, action.a))

                is AfterpayClearpayTextSpec -> listOf(AfterpayClearpayHeaderElement(action.a))

                is AffirmTextSpec -> listOf(AffirmHeaderElement(action.a))

                is EmptyFormSpec -> listOf(EmptyFormElement())

                is MandateTextSpec -> listOf(action.transform(f))

                is AuBecsDebitMandateTextSpec -> listOf(ui.mandate.AuBecsDebitMandateTextElement(action.a, f))

                is BankAccountSpec -> {
                    // First of the two bank fields. It is prefilled from values under action.a, or
                    // null if that key is absent or maps to a non-String value of null.
                    val first = SimpleTextElement(action.a, SimpleTextFieldController(SimpleTextFieldConfig(24), false, values[action.a] as String?, 2))
                    // The second field gets a fresh config with no visual transformation, no
                    // trailing icon and loading set to false. Both fields then go into one section
                    // titled bank_account_title.
                    val initialState = TextFieldConfig()
                    initialState.visualTransformation = VisualTransformation.None
                    initialState.trailingIcon = MutableStateFlow(null)
                    initialState.loading = MutableStateFlow(false)
                    val second = SimpleTextElement(action.b, SimpleTextFieldController(initialState, false, values[action.b] as String?, 2))
                    listOf(SectionElement.wrap(R.string.bank_account_title, listOf(first, second)))
                }

                is CheckboxSpec ->
                    listOf(
                        CheckboxFieldElement(action.a, CheckboxFieldController(
                            Adapter(arrayOf<Any?>(f)),
                            java.lang.Boolean.parseBoolean(values[action.a] as String?),
                        )),
                    )

                is BsbSpec -> listOf(ui.mandate.SectionHolder(action.a, BecsDebitBanks.banks, values[action.a] as String?))

                is OtpSpec -> listOf(OtpElement(app.form.Identifiers.generic("otp"), OtpController()))

                is NameSpec -> listOf(action.textSpec.transform(values))

                is EmailSpec -> listOf(SectionElement.wrap(
                    EmailElement(
                        action.a,
                        values[app.form.IdentifierSpec.Email] as String?,
                        4,
                    ),
                    null,
                ))

                is PhoneSpec -> listOf(action.transform(values))

                is SimpleTextSpec -> listOf(action.transform(values))

                is AuBankAccountNumberSpec -> listOf(SectionElement.wrap(
                    SimpleTextElement(
                        action.a,
                        SimpleTextFieldController(AuBankAccountNumberConfig(), false, values[action.a] as String?, 2),
                    ),
                    null,
                ))

                is IbanSpec -> listOf(SectionElement.wrap(
                    IbanElement(
                        action.a,
                        SimpleTextFieldController(IbanConfig(), false, values[action.a] as String?, 2),
                    ),
                    null,
                ))

                is KlarnaHeaderSpec -> listOf(StaticTextElement(R.string.klarna_header, action.a))

                is DropdownSpec ->
                    listOf(SectionElement.wrap(SimpleDropdownElement(action.a, DropdownFieldController(
                        SimpleDropdownConfig(action.label.res, action.items),
                        values[action.a] as String?,
                    )), null))

                is CountrySpec ->
                    listOf(SectionElement.wrap(CountryElement(action.a, DropdownFieldController(
                        CountryDropdownConfig(action.codes, false, null, null, 62),
                        values[action.a] as String?,
                    )), null))

                is AddressSpec -> action.transform(values, wrapped.shippingValues as Map<Any?, Any?>)

                is SepaMandateTextSpec -> listOf(action.mandate.transform(f))

                is PlaceholderSpec -> emptyList<Any?>()

                is d0_2 -> listOf(action.mandate.transform(f, f))

                is c1_2 -> listOf(action.mandate.transform(f, f))

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun updateSelection(
        value: TextFieldValue,
        position: Long,
        isStartHandle: Boolean,
        adjustment: p8.h_2,
    ) {
        // y1.I_2.b on the result of u0.J_2.a decides the handle state: true gives Cursor and false
        // gives Selection. wrapped must be the same u0.J_2 that then receives the state through n.
        val handleState = if (y1.I_2.b(u0.J_2.a(wrapped as u0.J_2, value, position, isStartHandle, false, adjustment, false))) {
            q0.P_2.Cursor
        } else {
            q0.P_2.Selection
        }
        (wrapped as u0.J_2).n(handleState)
    }

    /**
     * Does nothing.
     */
    fun onReset() {}

    /**
     * c, d and b each forward one value to the wrapped ContentInfo.Builder. Calling them
     * repeatedly overwrites the earlier value on that builder.
     */
    override fun c(uri: Uri?) {
        j3.u_2.s(
            wrapped as ContentInfo.Builder,
            uri,
        )
    }

    override fun d(flags: Int) {
        j3.u_2.r(
            wrapped as ContentInfo.Builder,
            flags,
        )
    }

    /**
     * Each call builds a new ContentInfo from the builder's current state and wraps it in b2.f_2
     * and then o2.f_2. Later changes to the builder do not alter results already returned.
     */
    override fun build(): o2.f_2 {
        return o2.f_2(
            b2.f_2((wrapped as ContentInfo.Builder).build()),
        )
    }

    override fun b(extras: Bundle?) {
        j3.u_2.t(
            wrapped as ContentInfo.Builder,
            extras,
        )
    }

    /**
     * Runs the d1_2 block inside a child coroutineScope. An i4.Z0_2 is swallowed only when its a
     * field is this exact instance, checked by identity and not equals. Any other Z0_2, and every
     * other exception type, propagates to the caller.
     */
    suspend fun invokeWithRetry(i: Int, request: H0_2) {
        try {
            coroutineScope(
                d1_2(
                    this,
                    i,
                    request,
                    null
                )
            )
        } catch (e: i4.Z0_2) {
            // Only handle our own exceptions
            if (e.a !== this) throw e
        }
    }

    fun setEnabled(
        value: Boolean,
    ) {
        (wrapped as Switchable).switchTo(value)
    }

    fun isSupported(
        s: String?,
    ): Boolean {
        // Returns false for every input, including null.
        return false
    }

    /**
     * wrapped must be a Constructor, and it is invoked with no arguments. Each reflective failure
     * becomes a RuntimeException. For InvocationTargetException the cause is the constructor's own
     * exception, unwrapped, so callers see the real error. Exceptions other than these three
     * propagate unchanged.
     */
    override fun u(): Any? {
        return (wrapped as Constructor<*>).let {
            try {
                it.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '${k9.c_2.b(it)}' with no args",
                    e,
                )
            } catch (e: InvocationTargetException) {
                throw RuntimeException(
                    "Failed to invoke constructor '${k9.c_2.b(it)}' with no args",
                    e.cause,
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.11.0). " +
                            "Certain ReflectionAccessFilter features require Java >= 9 " +
                            "to work correctly. If you are not using ReflectionAccessFilter, " +
                            "report this to the Gson maintainers.",
                    e,
                )
            }
        }
    }

    override fun l(
        uri: Uri,
        projection: Array<out String?>?,
        selectionArgs: Array<out String?>?,
    ): Cursor? {
        // A null wrapped client returns a null cursor without querying.
        val client = wrapped as ContentProviderClient?
            ?: return null
        return try {
            // The selection is fixed, so selectionArgs must supply exactly one value for its
            // single placeholder. No sort order or cancellation signal is passed.
            client.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (e: RemoteException) {
            // Only RemoteException is caught: it is logged and turned into a null cursor. Any
            // other exception from query propagates.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Releases the client if one is held. It does nothing when wrapped is null.
     */
    override fun close() {
        (wrapped as ContentProviderClient?)?.release()
    }

    /**
     * Builds a request parcel and sends it through the remote client with transaction code 63.
     * Parcel contents are read back in the order they were written, so the order here is part of
     * the message format. That order is the options first, then the result receiver binder, then a
     * null string.
     */
    override fun accept(remote: Any?, task: Any?) {
        val taskSource = task as u7.h_2
        val client = remote as d7.m_2
        val options = wrapped as m7.e_2
        val remoteClient = client.s() as d7.C_2
        // The receiver carries taskSource, so the outcome of the call reaches the task passed in
        // as task.
        val resultReceiver = d7.g_2(0, taskSource)

        val data = remoteClient.w()

        d7.e_2.b(data, options)

        data.writeStrongBinder(resultReceiver)
        data.writeString(null)

        remoteClient.y(data, 63)
    }

    fun getService(
        c: Class<*>,
    ): cf.m_2? {
        // wrapped must be a Map keyed by class. A missing key returns null, but a present value of
        // another type throws ClassCastException.
        return (wrapped as Map<*, *>)[c] as cf.m_2?
    }

    fun getOptionalValue(): g3.a_2? {
        // Returns null on every call.
        return null
    }

    /**
     * Forwards the menu to the window callback's onMenuOpened with feature id 108, but only when a
     * callback is set. Returns true whether or not a callback exists.
     */
    override fun v(
        menu: p.k_2,
    ): Boolean {
        (wrapped as k.E_2).l.callback?.onMenuOpened(
            108,
            menu
        )

        return true
    }

    override fun k(
        value: f0.B0_2,
        initialVelocity: Float,
        targetValue: Float,
        typeConverter: g0.f_2,
        visibilityThreshold: g0.i_2,
    ): Any? {
        // Builds a spec from 0f, targetValue and 28 through Z.e_2.b and hands it to g0.n_2.a along
        // with wrapped, which must be a Z.x_2.
        return g0.n_2.a(
            value,
            initialVelocity,
            Z.e_2.b(0f, targetValue, 28),
            wrapped as Z.x_2,
            typeConverter,
            visibilityThreshold,
        )
    }

    fun onItemSelected(
        menuItem: k3.d_2,
    ) {}

    fun onItemDeselected(
        menuItem: k3.d_2,
    ) {}

    override fun h(
        value: Any?,
    ) {
        value as m7.c_2
        (wrapped as d7.l).h
    }

    /**
     * Passes null to q on the u7.p_2 held in field a of the wrapped u7.k_2.
     */
    fun clearCallback() {
        ((wrapped as u7.k_2).a as u7.p_2).q(null)
    }

    /**
     * wrapped is a W.o_2 map from pointer id to that pointer's last recorded state, and it
     * persists across calls. For each change the method emits a j1.o_2 holding both the current
     * values and the previous ones. Only changes whose e is true are remembered, so a released
     * pointer starts fresh next time.
     */
    fun computeFrames(
        graph: L4.e_2,
        overrideWidth: q1.s_2,
    ): F6.d0_2 {
        val changes = graph.a_5 as ArrayList<*>
        // Sized to the number of changes. Each change writes the entry under its own id, so two
        // changes with the same id keep only the later one.
        val frames = W.o_2(changes.size)
        val count = changes.size

        for (i in 0 until count) {
            val change = changes[i] as j1.q_2
            val previous = wrapped as W.o_2
            val last = previous.d(change.a) as j1.p_2?
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // No memory for this id means its first event. The previous uptime and position are
            // then copied from the current change, and previousPressed is false. Example: a new
            // pointer at uptime 100 reports previous uptime 100 and not pressed.
            if (last == null) {
                previousUptime = change.b
                previousPosition = change.d
                previousPressed = false
            } else {
                // With memory, the previous position is overrideWidth.E applied to the stored b,
                // which is the earlier change's c, while uptime and pressed are taken as stored.
                // Example: stored (100, c, true) followed by a change at 116 reports previous
                // uptime 100 and pressed true.
                previousPosition = overrideWidth.E(last.b)
                previousUptime = last.a
                previousPressed = last.c
            }

            frames.h(
                change.a,
                j1.o_2(
                    change.a,
                    change.b,
                    change.d,
                    change.e,
                    change.f,
                    previousUptime,
                    previousPosition,
                    previousPressed,
                    change.g,
                    change.i,
                    change.j,
                    change.k,
                ),
            )

            // Remember pressed pointers for the next event, forget released ones
            if (change.e) {
                // Stores uptime b, c and e for use by this pointer's next event.
                previous.h(change.a, j1.p_2(change.b, change.c, change.e))
            } else {
                previous.i(change.a)
            }
        }

        // Returns the per-pointer frames paired with the original graph.
        return F6.d0_2(frames, graph)
    }

    /**
     * Hands the menu to wrapped.u. The allMenusAreClosing flag is not used.
     */
    override fun e(menu: p.k_2, allMenusAreClosing: Boolean) {
        (wrapped as k.E_2).u(menu)
    }

    fun fromScreenLocation(
        point: Point,
    ): LatLng? {
        // Runs before any binder work, so if it throws, no transaction is started.
        G6.z_2.h(point)

        return try {
            val binder = wrapped as o7.c_2
            val pointWrapper = Q6.d_2(point)
            val data = binder.w()

            e7.j_2.d(data, pointWrapper)

            // Sends the wrapped point with transaction code 1 and reads a LatLng from the reply.
            // The result can be null.
            val data2 = binder.v(data, 1)
            val val2 = e7.j_2.a(data2, LatLng.CREATOR) as LatLng?

            data2.recycle()

            val2
        } catch (e: RemoteException) {
            // Rewrapped as an unchecked exception, so callers are not forced to catch
            // RemoteException.
            throw RuntimeRemoteException(e)
        }
    }

    fun getSource(): k3.b_2? {
        // A nullable cast, so a null wrapped returns null instead of throwing.
        return wrapped as k3.b_2?
    }

    fun getOutputSizes(
        format: Int,
    ): Array<Size>? {
        return when (format) {
            // 34 is ImageFormat.PRIVATE, queried through the SurfaceTexture class
            34 -> {
                (wrapped as StreamConfigurationMap)
                    .getOutputSizes(SurfaceTexture::class.java)
            }
            else -> {
                (wrapped as StreamConfigurationMap)
                    .getOutputSizes(format)
            }
        }
    }

    fun getUuid(): UUID {
        // Returns the same shared constant on every call.
        return a3.i_2.a
    }

    fun getVersion(): Int {
        // Returns 1 on every call.
        return 1
    }

    fun fetchRemote(): p7.u_2? {
        return try {
            val remote = wrapped as o7.c_2

            // Sends an empty request parcel with transaction code 3. The reply is parsed through
            // p7.u_2.CREATOR and recycled before the value is returned.
            val data2 = remote.v(remote.w(), 3)

            val val2 = e7.j_2.a(data2, p7.u_2.CREATOR) as p7.u_2?
            data2.recycle()
            val2
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    @Throws(IOException::class)
    fun verifyComplete() {
        val stack = wrapped as ArrayDeque<*>
        // A non-empty stack means a scope was opened and never closed. Example: a stack whose top
        // is 5 and that holds one entry gives "stackSize: 1 scope: 5".
        if (!stack.isEmpty()) {
            throw IOException(
                "data item not completed, stackSize: ${stack.size} scope: ${peekScope()}"
            )
        }
    }

    /**
     * @throws IOException if the current scope differs from the given scope and is -1 or -2.
     */
    @Throws(IOException::class)
    fun expectScope(
        scope: Long,
    ) {
        // Matching scopes return silently, and so does any mismatch where the current scope is
        // neither -1 nor -2. Example: expecting 3 with top 7 returns, while expecting 3 with top
        // -1 throws. An empty stack reads as 0, so it never throws here.
        val currentScope = peekScope()
        if (currentScope != scope) {
            if (currentScope != -1L && currentScope != -2L) {
                return
            }
            throw IOException(
                "expected non-string scope or scope $scope but found $currentScope",
            )
        }
    }

    fun peekScope(): Long {
        val stack = wrapped as ArrayDeque<*>
        // An empty stack reads as scope 0. Otherwise the head of the deque, the most recently
        // pushed item, must be a Long or the cast throws.
        return if (stack.isEmpty()) {
            0L
        } else {
            stack.peek() as Long
        }
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): Adapter {
            // The collection is always marked non-hierarchical. Row count, column count and
            // selection mode are passed through unchanged.
            return Adapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }
}
