/*
 * Drives ActionDispatcher with one kind number and one receiver at a time, then checks the effect
 * on that receiver. The run helper builds the dispatcher and invokes it with a single argument.
 * Each test then reads one of these: the receiver's state, the commands queued on the Navigator,
 * the fake Backend, or what Robolectric recorded for an activity. The Backend, RequestExecutor and
 * Navigator fields are handed to the view models a test builds. sent() takes one queued command
 * per call, so commands are read in the order they were queued.
 */
package app.ui.dispatch

import analytics.RequestSender
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.ui.compose.ErrorConversions.PaymentException
import authclient.*
import backend.Backend
import checkout.CheckoutViewModel
import checkoutevents.CheckoutEvent
import com.google.android.gms.maps.model.LatLng
import com.stripe.android.link.LinkActivity
import com.stripe.android.view.*
import confirmation.*
import estimate.*
import fieldevents.*
import launcher.*
import launchresult.*
import linkresult.*
import loyalty.*
import navigation.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsheet.SheetState
import repository.*
import rideevents.*
import signin.*
import taxibooking.*
import taxiplaces.*
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.taxi.Place
import translations.*
import wallet.*
import webflow.*
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private val backend = Backend()
    private val executor = requests.RequestExecutor()
    private val navigator = Navigator()
    private val app get() = RuntimeEnvironment.getApplication()
    private val launchError = strings.StringResolver.fromResource(2132018179)

    /**
     * Only the kind number and the receiver change between calls; the receiver is passed both as
     * the target and as its class.
     */
    private fun run(kind: Int, receiver: Any, p1: Any?) =
        ActionDispatcher(1, receiver, receiver.javaClass, "on", "on(Ljava/lang/Object;)V", 0, kind).invoke(p1)

    /**
     * tryReceive does not suspend and gives null when nothing was queued, which is how
     * credentialsSignIn shows that no navigation happened.
     */
    private fun sent() = navigator.commands.tryReceive().getOrNull()
    /**
     * Decodes the route once, so the JSON argument can be compared as plain text.
     */
    private fun sentRoute() = URLDecoder.decode((sent() as NavigateCommand).route, "utf-8")

    @Test fun pickedPointLookup() {
        // The picked point matches neither key exactly, so the assertion expects the lookup to
        // resolve to the nearer place, "Main 1".
        backend.places += listOf(LatLng(52.5, 13.4) to Place("Home", "Main 1"), LatLng(56.9, 24.1) to Place("Work", "Elm 1"))
        val vm = LocationPickerViewModel(PlaceRepository(backend), executor)
        // Installing a job as the pending lookup lets the test check that a new pick cancels the
        // earlier lookup.
        val last = kotlinx.coroutines.Job().also { vm.lookupJob = it }
        run(0, vm, LatLng(52.6, 13.3))
        // Checked right after run, so the lookup is expected to have finished and cleared the
        // loading flag within the call.
        assertTrue(last.isCancelled && !vm.isLoading.value)
        assertEquals("Main 1" to LatLng(52.6, 13.3), vm.address.value to vm.picked.value)
    }

    @Test fun webFlow() {
        val vm = WebFlowViewModel("https://r/ret")
        run(1, vm, WebFlowEvent.PageLoaded("https://pay"))
        assertFalse(vm.isLoading.value)
        // Kind 2 answers per URL: another page under the payment host gives false, while the
        // return URL with a query gives true and marks the flow finished.
        assertEquals(listOf(false, true), listOf("https://pay/2", "https://r/ret?ok").map { run(2, vm, it) })
        assertTrue(vm.finished.value)
    }

    @Test fun webAuthStartAndComplete() {
        val activity = buildActivity(PaymentAuthWebViewActivity::class.java).setup().get()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://a"))
        // Kind 3 starts the given intent; filterEquals compares action, data, type, class and
        // categories but not extras.
        run(3, activity, intent)
        assertTrue(intent.filterEquals(shadowOf(activity).nextStartedActivity))
        // RequestSender.sent is a shared list, so it is cleared just before the call whose events
        // are checked.
        RequestSender.sent.clear()
        // A null argument takes the success path: one completion event, no result intent and the
        // activity finishing.
        run(4, activity, null)
        assertEquals(listOf("3ds1_challenge_complete"), RequestSender.sent.map { it.event })
        assertTrue(shadowOf(activity).resultIntent == null && activity.isFinishing)
    }

    @Test fun webAuthFailure() {
        val activity = buildActivity(PaymentAuthWebViewActivity::class.java).setup().get()
        RequestSender.sent.clear()
        // An exception argument logs two events in this order and sets a result intent.
        run(4, activity, RuntimeException("x"))
        assertEquals(listOf("auth_web_view_failure", "3ds1_challenge_error"), RequestSender.sent.map { it.event })
        val extras = shadowOf(activity).resultIntent.extras!!
        assertEquals(2, extras.getInt("outcome"))
        // The thrown exception is kept as the cause of the PaymentException stored under
        // "exception".
        assertEquals("x", (extras.getSerializable("exception") as PaymentException).cause!!.message)
        // -1 is Activity.RESULT_OK, so the failure travels back as an OK result with the
        // cancelable flag set.
        assertTrue(shadowOf(activity).resultCode == -1 && extras.getBoolean("cancelable") && activity.isFinishing)
    }

    @Test fun shippingWidget() {
        val widget = ShippingInfoWidget(app).also { run(5, it, address.AddressInput("Ann", "+1", "Riga")) }
        assertEquals("Ann Riga", "${widget.nameField.text} ${widget.cityField.text}")
    }

    @Test fun bookingActionDials() {
        // Kind 6 queues an ActionCommand instead of dialling; running its action against the
        // application starts ACTION_DIAL with a tel: URI built from the number.
        run(6, TaxiBookingViewModel(navigator, TaxiBookingArgs(42)), "+3712000")
        (sent() as ActionCommand).action(app)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL + " tel:+3712000", "${dial.action} ${dial.data}")
    }

    @Test fun encodedRoutes() {
        val options = navoptions.NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
        run(7, TaxiBookingViewModel(navigator, TaxiBookingArgs(42)), "Ann +1")
        // Decoded once, the route is taxiDriverInfoRoute/{"bookingId":42,"argument":"Ann %2B1"}:
        // the plus inside the string value is escaped to %2B first, then the whole JSON is
        // URL-encoded, turning the space into + and that % into %25.
        assertEquals(NavigateCommand("taxiDriverInfoRoute/%7B%22bookingId%22%3A42%2C%22argument%22%3A%22Ann+%252B1%22%7D", options, null), sent())
        run(8, taxiride.TaxiRideViewModel(navigator), 7)
        assertEquals(NavigateCommand("cancelTaxiBookingRoute/%7B%22taxiBookingId%22%3A7%7D", options, null), sent())
    }

    @Test fun forwardedEvents() {
        val vm = CheckoutViewModel()
        val route = route.RouteState(listOf("A", "B"))
        // Kinds 9, 10 and 11 each copy their argument into one state of the checkout view model.
        run(9, vm, CheckoutEvent.PaymentMethodSelected("pm_1"))
        run(10, vm, route)
        run(11, vm, SheetState(true))
        assertEquals(listOf("pm_1", route, SheetState(true)), listOf(vm.paymentMethodId.value, vm.routeState.value, vm.sheetState.value))
        // The remaining kinds here each forward one event into a single handler; field events land
        // in a map keyed by field name.
        assertEquals("x", FieldEventHandler().also { run(15, it, FieldEvent("email", "x")) }.values.value["email"])
        assertEquals("comfort", EstimateEventHandler().also { run(18, it, EstimateEvent("comfort")) }.selectedOption.value)
        val ride = RideEventHandler().also { run(23, it, RideEvent.ShowDriver) }
        // The ride handler keeps only the latest event: ShowDriver first, then ShareRide after
        // kind 24 on the same handler.
        assertEquals(listOf(RideEvent.ShowDriver, RideEvent.ShareRide), listOf(ride.shown.value, ride.also { run(24, it, RideEvent.ShareRide) }.shown.value))
        assertEquals("x", auth.LoginFormViewModel().also { run(26, it, "x") }.input.value)
    }

    @Test fun launchAndSetupResults() {
        val vm = LauncherViewModel(SavedStateHandle(mapOf("has_launched" to true)), "Rider")
        // On a successful launch the loaded state is built from the result's secret, bank name,
        // last digits and record id, plus a SheetConfig from the name given to the view model; the
        // saved has_launched flag drops to false.
        run(12, vm, LaunchSucceeded("pi_secret", PaymentRecord("pr_1"), "Bank", "6789"))
        assertEquals(false to LauncherLoaded(IntentHolder("pi_secret"), "Bank", "6789", "pr_1", SheetConfig("Rider"), SheetState(false)),
            vm.savedState.get<Boolean>("has_launched") to vm.uiState.value)
        // Returns the error left after one result, so several results can be compared in one list.
        fun error(kind: Int, result: Any) = run(kind, vm, result).let { vm.error.value }
        // A failure, or a setup without data, sets the launch error; each cancellation sets it
        // back to null, so every call overwrites the previous error.
        assertEquals(listOf(launchError, null, launchError, null), listOf(error(12, LaunchFailed(Exception())), error(12, LaunchCanceled),
            error(13, SetupSucceeded(SetupOutcome(PaymentRecord("pr_2"), null))), error(13, SetupCanceled)))
        run(13, vm, SetupSucceeded(SetupOutcome(PaymentRecord("pr_2"), SetupData("pm_1"))))
        assertEquals(SetupCompleted(SetupData("pm_1"), "pr_2"), vm.uiState.value)
    }

    @Test fun onlyConfirmedHandedOn() {
        val confirmed = mutableListOf<String>()
        val handler = intents.IntentConfirmationHandler { confirmed += it }
        // Kind 14 hands on only the id of a Confirmed result; failed and canceled results reach
        // nothing.
        listOf(ConfirmationFailed(RuntimeException()), ConfirmationCanceled, Confirmed("pi_1")).forEach { run(14, handler, it) }
        assertEquals(listOf("pi_1"), confirmed)
    }

    @Test fun selectPlaceField() {
        val vm = TaxiPlacesViewModel(listOf(Place("Home", "A st 1"), Place("Work", "B st 2")))
        // With no field selected (-1), kind 16 refuses to move: the crash reporter records the
        // broken precondition and neither the index nor the query changes.
        vm.mutableSelectedIndex.value = -1
        run(16, vm, 1)
        assertEquals("previousIndex == -1", crashreport.CrashReporter.current().recorded.last().message)
        assertEquals(-1 to "", vm.selectedIndex.value to vm.query.value)
        vm.placeFields[1] = PlaceField(TextFieldValue("Wor"))
        vm.mutableSelectedIndex.value = 1
        // Moving from field 1 to field 0 sets the query to place 0's name, swaps place 1 for the
        // empty place and clears the partial "Wor" left in field 1.
        run(16, vm, 0)
        assertEquals(0 to "Home", vm.selectedIndex.value to vm.query.value)
        assertEquals(listOf(Place("Home", "A st 1"), vm.emptyPlace), vm.places())
        assertEquals("", vm.placeFields[1].value.text)
        vm.placeFields[0] = PlaceField(TextFieldValue("Ho"))
        // Selecting the field that is already selected keeps what was typed in it.
        run(16, vm, 0)
        assertEquals(listOf("Ho", ""), vm.placeFields.map { it.value.text })
    }

    @Test fun removeStop() {
        val stops = listOf(Place("A", "a"), Place("B", "b"), Place("C", ""), Place("D", "d"))
        val vm = TaxiPlacesViewModel(stops)
        vm.mutableSelectedIndex.value = 3
        // Kind 17 removes a stop by index; after these two calls only B is gone, the first place
        // stays, and the selection that was at 3 ends at 1.
        listOf(0, 1).forEach { run(17, vm, it) }
        assertEquals(listOf(stops[0], stops[2], stops[3]), vm.places())
        assertEquals(1, vm.selectedIndex.value)
        assertEquals(listOf("A", "C", "D"), vm.placeFields.map { it.value.text })
        // From three places, removing index 2 and then 1 is expected to leave two.
        listOf(2, 1).forEach { run(17, vm, it) }
        assertEquals(2, vm.places().size)
    }

    @Test fun noteLimit() {
        val vm = NoteViewModel(5)
        // The limit is 5: "abc" fits, while "abcdef" has 6 characters and is refused, so the field
        // keeps "abc".
        listOf("abc", "abcdef").forEach { run(19, vm, it) }
        assertEquals("abc", vm.state.value.noteField.text)
    }

    @Test fun rating() {
        val vm = rating.RatingViewModel()
        // Kind 20 sets both the selected rating and the rating in state; kind 21 changes only the
        // one in state.
        run(20, vm, 4)
        assertEquals(4 to 4, vm.selectedRating.value to vm.state.value.rating)
        run(21, vm, 3)
        assertEquals(4 to 3, vm.selectedRating.value to vm.state.value.rating)
    }

    @Test fun linkResult() {
        val activity = buildActivity(LinkActivity::class.java).create().get()
        // Kind 22 returns the outcome in a parcelable under the contract's result key, with
        // RESULT_OK, and finishes.
        run(22, activity, LinkOutcome.Completed("pm_1"))
        val parcel = shadowOf(activity).resultIntent.getParcelableExtra<LinkOutcomeParcel>("com.stripe.android.link.LinkActivityContract.extra_result")
        assertEquals(LinkOutcome.Completed("pm_1"), parcel!!.outcome)
        assertTrue(shadowOf(activity).resultCode == -1 && activity.isFinishing)
    }

    /**
     * Sets the backend's active level before building the view model, so its repository starts
     * from that level.
     */
    private fun loyalty(active: ActiveLevel?): LoyaltyViewModel {
        backend.activeLevel = active
        return LoyaltyViewModel(LoyaltyRepository(backend), TranslationRepository(), navigator, executor)
    }

    @Test fun joinLevel() {
        val vm = loyalty(null)
        // While a join is pending, another join leaves the backend untouched.
        vm.uiState.value = LoyaltyLoaded(null, pendingJoin = 1)
        run(25, vm, 3)
        assertNull(backend.activeLevel)
        vm.uiState.value = LoyaltyLoaded(null)
        // Without a pending join, joining level 3 stores ActiveLevel(3, null, null), and the
        // loaded state shows it with no pending join.
        run(25, vm, 3)
        assertEquals(ActiveLevel(3, null, null), backend.activeLevel)
        assertEquals(LoyaltyLoaded(ActiveLevel(3, null, null), null), vm.uiState.value)
    }

    @Test fun otherLevelDialog() {
        // Joining level 3 while level 2 is active opens an error dialog; the message depends on
        // whether the active level's third value is set (9 here) or null.
        run(25, loyalty(ActiveLevel(2, null, 9)), 3)
        assertEquals("apiErrorDialogRoute/{\"headerIcon\":{\"emoji\":\"\ud83d\ude14\"},\"headerText\":\"You cannot join another level while you have an active reward.\"}", sentRoute())
        run(25, loyalty(ActiveLevel(2, null, null)), 3)
        assertTrue(sentRoute().endsWith("\"headerText\":\"You cannot join another level while your current level is ongoing.\"}"))
    }

    @Test fun sameLevelClaims() {
        val vm = loyalty(ActiveLevel(2, 5, null))
        // Choosing the level already active sends one Unit event and moves the 5 from the second
        // position to the third in state.
        run(25, vm, 2)
        assertEquals(Unit, vm.sameLevelSelected.events.tryReceive().getOrNull())
        assertEquals(LoyaltyLoaded(ActiveLevel(2, null, 5)), vm.uiState.value)
    }

    private fun signIn() = SignInViewModel(AuthRepository(backend), executor, AuthClient(), navigator)

    @Test fun credentialsSignIn() {
        val vm = signIn()
        // Valid credentials make the backend send a four-character code, then navigate to phone
        // confirmation with the country code's plus escaped and isRegistration false.
        run(27, vm, SignInWithCredentials("2000", "+371"))
        assertEquals(4, backend.sentCodes["2000"]!!.length)
        assertEquals("phoneConfirmationRoute/{\"phoneNumber\":\"2000\",\"countryCode\":\"%2B371\",\"isRegistration\":false}", sentRoute())
        // An empty country code sets an error, queues no navigation and leaves loading off.
        run(27, vm, SignInWithCredentials("2001", ""))
        assertEquals("Unknown country code", vm.error.value)
        assertTrue(sent() == null && !vm.isLoading.value)
    }

    @Test fun providerAndOpenLogin() {
        val vm = signIn()
        // Google provider sign-in reports that it is unavailable and clears loading.
        run(27, vm, SignInWithProvider(AuthProvider.Google, app))
        assertEquals("Google sign-in is not available", vm.error.value)
        assertFalse(vm.isLoading.value)
        run(27, vm, OpenLogin)
        assertEquals(NavigateRootCommand("loginRoute", true), sent())
    }

    @Test fun autoTopUpAndAmount() {
        val vm = WalletViewModel(WalletRepository(backend), executor)
        // Kind 28 without a card on file records the selected setting but changes neither the
        // state nor the backend, and sets an error.
        run(28, vm, true)
        assertEquals(WalletSetting.AutoTopUp, vm.selectedSetting)
        assertFalse(vm.state.value.autoTopUp || backend.autoTopUp)
        assertEquals("Add a card before turning on auto top-up", vm.state.value.error)
        backend.cardOnFile = true
        // With a card on file the same call turns auto top-up on in both state and backend and
        // clears loading.
        run(28, vm, true)
        assertTrue(vm.state.value.autoTopUp && backend.autoTopUp && !vm.state.value.isLoading)
        run(99, vm, 50)
        assertEquals(50, vm.selectedAmount)
    }
}
