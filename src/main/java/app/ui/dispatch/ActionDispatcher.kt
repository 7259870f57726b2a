/*
 * Routes one callback argument to one of many screen, payment and navigation handlers, with a
 * constructor integer choosing the branch. Each branch casts the stored receiver and the single
 * argument to the types that branch expects, then either forwards to one handler method or does
 * the work inline. The inline work starts background requests through a request executor, updates
 * state flows and snapshot state, builds navigation routes, or sets an activity result and
 * finishes the activity. Apart from the receiver, nothing carries over between calls, so each
 * call's effect rests only on the kind, the argument and the receiver's current state.
 */
package app.ui.dispatch

import tormevan.app.R

import address.AddressInput

import analytics.ErrorRequestFactory
import analytics.RequestSender

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope

import androidx.core.os.bundleOf
import strings.StringResolver
import app.ui.compose.DialogDestination
import app.ui.compose.ErrorConversions

import auth.LoginFormViewModel
import auth.ProviderSignInTask

import checkout.CheckoutViewModel
import checkoutevents.CheckoutEvent

import com.google.android.gms.maps.model.LatLng
import com.stripe.android.link.LinkActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget

import confirmation.ConfirmationCanceled
import confirmation.ConfirmationFailed
import confirmation.ConfirmationOutcome
import confirmation.Confirmed

import crashreport.CrashReporter
import crashsetup.CrashSetup

import errors.ErrorEvent
import errors.ErrorParams

import estimate.EstimateEvent
import estimate.EstimateEventHandler
import estimate.NoteViewModel
import estimate.TextInput

import fieldevents.FieldEvent
import fieldevents.FieldEventHandler

import intents.IntentConfirmationHandler

import java.net.URLEncoder

import json.JsonMapper
import jsonsetup.JsonSettings

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import launcher.IntentHolder
import launcher.LauncherLoaded
import launcher.LauncherViewModel
import launcher.ToggleUpdate

import launchresult.LaunchCanceled
import launchresult.LaunchFailed
import launchresult.LaunchResult
import launchresult.LaunchSucceeded
import launchresult.SetupCanceled
import launchresult.SetupFailed
import launchresult.SetupResult
import launchresult.SetupSucceeded

import linkresult.LinkOutcome
import linkresult.LinkOutcomeParcel

import logging.LogSinks

import loyalty.ClaimRewardTask
import loyalty.JoinLevelRequest
import loyalty.JoinLevelStart
import loyalty.JoinLevelSuccess
import loyalty.LoyaltyLoaded
import loyalty.LoyaltyState
import loyalty.LoyaltyViewModel

import navigation.ActionCommand
import navigation.NavigateCommand
import navigation.NavigateRootCommand

import navoptions.NavigationOptions

import paymentanalytics.PaymentEventFactory

import paymentauth.ContextSuppliers

import paymentsheet.SheetState

import rating.RatingUpdate
import rating.RatingViewModel

import requests.execute

import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingArgs
import tormevan.app.ui.screens.taxidriverinfo.TaxiDriverInfoArgs
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.taxi.Place

import rideevents.RideEvent
import rideevents.RideEventHandler

import route.RouteState

import signin.OpenLogin
import signin.ProviderSignInRequest
import signin.ProviderSignInResult
import signin.ProviderSignInStart
import signin.SignInAction
import signin.SignInError
import signin.SignInRequest
import signin.SignInStart
import signin.SignInSuccess
import signin.SignInViewModel
import signin.SignInWithCredentials
import signin.SignInWithProvider

import state.StateUpdates

import taxibooking.TaxiBookingActions
import taxibooking.TaxiBookingViewModel

import taxiplaces.PlaceField
import taxiplaces.TaxiPlacesViewModel

import taxiride.TaxiRideViewModel

import androidx.compose.ui.text.input.TextFieldValue

import translations.Translations

import wallet.AutoTopUpError
import wallet.AutoTopUpRequest
import wallet.AutoTopUpStart
import wallet.WalletCallbacks
import wallet.WalletSetting
import wallet.WalletViewModel

import webflow.WebFlowEvent
import webflow.WebFlowViewModel

/** Bound function reference whose target is chosen by [kind]. */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every branch casts p1 and the receiver with unchecked casts. A wrong type, or null where a
     * branch expects a value, throws before any work is done. Only branch 4 accepts null.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 28 have their own branches. Any other value falls to the last branch, which
        // treats p1 as an amount.
        return when (kind) {
            0 -> {
                val latLng = p1 as LatLng
                val vm = this.receiver as LocationPickerViewModel
                // The earlier lookup is cancelled before a new one starts, so only the newest map
                // position can deliver a result when the user moves the map quickly.
                vm.lookupJob?.cancel()
                val scope = vm.viewModelScope
                val onStart = LocationLookupStart(vm, null)
                val request = LocationLookupRequest(vm, latLng, null)
                val onSuccess = LocationLookupSuccess(vm, latLng, null)
                val onComplete = RequestCallbacks(0, vm)
                // The returned job is stored so that the next call can cancel it.
                vm.lookupJob = vm.requestExecutor.execute(scope, onStart, request, onSuccess, onComplete = onComplete)
                Unit
            }
            1 -> {
                (this.receiver as WebFlowViewModel).onEvent(p1 as WebFlowEvent)
                Unit
            }
            // This branch returns whatever onUrlChanged returns, where the other branches return
            // Unit.
            2 -> {
                (this.receiver as WebFlowViewModel).onUrlChanged(p1 as String)
            }
            3 -> {
                (this.receiver as PaymentAuthWebViewActivity).startActivity(p1 as Intent)
                Unit
            }
            4 -> {
                // A null throwable means the challenge page finished normally, and a non-null one
                // means it failed.
                val e = p1 as Throwable?
                val activity = this.receiver as PaymentAuthWebViewActivity
                // On failure two reports are sent: an AUTH_WEB_VIEW_FAILURE error event through a
                // newly built sender on the IO dispatcher, and a challenge-error analytics event
                // through the view model's own executor.
                if (e != null) {
                    val applicationContext = activity.applicationContext
                    val appContext = applicationContext.applicationContext
                    val requestSender = RequestSender(LogSinks.silent, Dispatchers.IO)
                    val requestFactory: ErrorRequestFactory =
                        PaymentEventFactory(appContext, ContextSuppliers(appContext, 8), emptySet())
                    val exception = ErrorConversions.wrap(e)
                    requestSender.send(
                        requestFactory.create(
                            ErrorEvent.AUTH_WEB_VIEW_FAILURE,
                            ErrorParams.from(exception) + emptyMap()
                        )
                    )
                    val viewModel = activity.x()
                    val request = viewModel.analyticsRequestFactory.createRequest(
                        PaymentAnalyticsEvent.Auth3ds1ChallengeError
                    )
                    viewModel.analyticsRequestExecutor.send(request)
                    // The failure is put into a copy of the payment result, along with the wrapped
                    // exception and cancelable set to true. That copy is what the calling screen
                    // receives.
                    val result = activity.x().paymentResult().copy(
                        outcome = 2,
                        exception = ErrorConversions.wrap(e),
                        cancelable = true
                    )
                    // The result code is -1, which is Activity.RESULT_OK, even on failure. The
                    // failure details go in the extras bundle instead.
                    activity.setResult(-1, Intent().putExtras(result.toBundle()))
                } else {
                    val viewModel = activity.x()
                    val request = viewModel.analyticsRequestFactory.createRequest(
                        PaymentAnalyticsEvent.Auth3ds1ChallengeComplete
                    )
                    viewModel.analyticsRequestExecutor.send(request)
                }
                // The activity finishes on both paths. On success it does so without setting a
                // result here.
                activity.finish()
                Unit
            }
            5 -> {
                (this.receiver as ShippingInfoWidget).c(p1 as AddressInput)
                Unit
            }
            6 -> {
                val text = p1 as String
                val vm = this.receiver as TaxiBookingViewModel
                // The text is passed to the taxi booking action as-is, with no encoding, unlike
                // the route-building branches below.
                vm.navigator.navigate(ActionCommand(TaxiBookingActions(text, 0)))
                Unit
            }
            7 -> {
                val argument = p1 as String
                val vm = this.receiver as TaxiBookingViewModel
                // The booking id comes from the view model's own arguments, and the callback
                // argument is added to it to form the driver-info arguments.
                val bookingId = vm.bookingArgs.bookingId
                val args = TaxiDriverInfoArgs(bookingId, argument)
                val settings = JsonSettings(1)
                // '%' and '+' are escaped before URL encoding the JSON argument
                val route = "taxiDriverInfoRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        JsonMapper(settings).adapter(TaxiDriverInfoArgs::class.java).toJson(args)
                            .replace("%", "%25").replace("+", "%2B"),
                        "utf-8"
                    )
                )
                // These navigation options are the same as in branch 8, so both screens open with
                // the same settings.
                val options = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                vm.navigator.navigate(NavigateCommand(route, options, null))
                Unit
            }
            8 -> {
                // The id is serialized to JSON and placed in the route the same way as branch 7.
                // For example, a '+' in the JSON first becomes "%2B", and URLEncoder then turns it
                // into "%252B".
                val taxiBookingId = (p1 as Number).toInt()
                val vm = this.receiver as TaxiRideViewModel
                val args = CancelTaxiBookingArgs(taxiBookingId)
                val settings = JsonSettings(1)
                // URLEncoder also encodes the braces, quotes and colons of the JSON, so the route
                // keeps a single path segment after the slash.
                val route = "cancelTaxiBookingRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        JsonMapper(settings).adapter(CancelTaxiBookingArgs::class.java).toJson(args)
                            .replace("%", "%25").replace("+", "%2B"),
                        "utf-8"
                    )
                )
                val options = NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1)
                vm.navigator.navigate(NavigateCommand(route, options, null))
                Unit
            }
            9 -> {
                (this.receiver as CheckoutViewModel).onEvent(p1 as CheckoutEvent)
                Unit
            }
            10 -> {
                val routeState = p1 as RouteState
                val vm = this.receiver as CheckoutViewModel
                // The route state is written straight to the view model's state holder, without
                // going through an event method.
                vm.routeState.value = routeState
                Unit
            }
            11 -> {
                (this.receiver as CheckoutViewModel).onSheetStateChanged(p1 as SheetState)
                Unit
            }
            12 -> {
                val result = p1 as LaunchResult
                val vm = this.receiver as LauncherViewModel
                // The has_launched flag in saved state is cleared before the result is examined,
                // so every outcome, including cancel, allows a later launch.
                vm.savedState["has_launched"] = false
                if (result is LaunchSucceeded) {
                    vm.uiState.update {
                        val holder = IntentHolder(result.intent)
                        val paymentRecordId = result.paymentRecord?.id
                        val config = vm.sheetConfig()
                        // The sheet state is built with false, and the new Loaded state replaces
                        // whatever uiState held before.
                        val sheetState = LauncherViewModel.sheetStateOf(vm, false)
                        LauncherLoaded(holder, result.title, result.description, paymentRecordId, config, sheetState)
                    }
                } else if (result is LaunchFailed) {
                    // A failed launch shows the launch_error string resource. A cancelled launch
                    // passes null to showError.
                    vm.showError(StringResolver.fromResource(R.string.launch_error))
                } else {
                    // LaunchSucceeded, LaunchFailed and LaunchCanceled are the only results
                    // handled. Any other subtype throws.
                    if (result !is LaunchCanceled) {
                        throw NoWhenBranchMatchedException()
                    }
                    vm.showError(null)
                }
                Unit
            }
            13 -> {
                val result = p1 as SetupResult
                val vm = this.receiver as LauncherViewModel
                // The has_launched flag is cleared here for the same reason as in branch 12.
                vm.savedState["has_launched"] = false
                if (result is SetupSucceeded) {
                    val outcome = result.outcome
                    val paymentRecordId = outcome.paymentRecord?.id
                    val setupData = outcome.setupData
                    // A setup can succeed with no setup data. That case is shown as the same
                    // launch error as an outright failure.
                    if (setupData != null) {
                        vm.onSetupCompleted(setupData, paymentRecordId)
                    } else {
                        vm.showError(StringResolver.fromResource(R.string.launch_error))
                    }
                } else if (result is SetupFailed) {
                    vm.showError(StringResolver.fromResource(R.string.launch_error))
                } else {
                    if (result !is SetupCanceled) {
                        throw NoWhenBranchMatchedException()
                    }
                    vm.showError(null)
                }
                Unit
            }
            14 -> {
                val outcome = p1 as ConfirmationOutcome
                val handler = this.receiver as IntentConfirmationHandler
                // Only a confirmed outcome reaches onConfirmed. Failed and cancelled outcomes are
                // accepted and ignored, and any other outcome throws.
                if (outcome is Confirmed) {
                    handler.onConfirmed.invoke(outcome.intent)
                } else if (outcome !is ConfirmationFailed && outcome != ConfirmationCanceled) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            15 -> {
                (this.receiver as FieldEventHandler).handle(p1 as FieldEvent)
                Unit
            }
            16 -> {
                val index = (p1 as Number).toInt()
                val vm = this.receiver as TaxiPlacesViewModel
                // previousIndex is read before the selection changes, because the cleanup below
                // needs the field the user is leaving.
                val previousIndex = (vm.selectedIndex.value as Number).toInt()
                // An index of -1 means no field was selected. That case is recorded to the crash
                // reporter, and the new index is not applied.
                if (previousIndex == -1) {
                    val error = Throwable("previousIndex == -1")
                    CrashSetup.ensureInitialized()
                    CrashReporter.current().record(error)
                } else {
                    // The selection is updated before the query, so onQueryChanged runs with the
                    // newly selected field active.
                    vm.mutableSelectedIndex.value = index
                    val placeFields = vm.placeFields
                    // The search query is reset to the text already in the newly selected field.
                    vm.onQueryChanged(placeFields[index].value.text)
                    // A mutable copy of the places is edited and then set back as a whole, instead
                    // of changing the view model's list in place.
                    val savedPlaces = ArrayList<Place>(vm.places())
                    // When another field is selected, the saved name is compared with the field
                    // text at the old index. A mismatch means the text there was never confirmed
                    // as a place.
                    if (index != previousIndex && savedPlaces[previousIndex].name != placeFields[previousIndex].value.text) {
                        // The previously edited field was left with unconfirmed text, so it is cleared
                        savedPlaces[previousIndex] = vm.emptyPlace
                        // For example, if field 1 held the place "Home" but its text was edited to
                        // "Hom", moving to field 2 resets place 1 to emptyPlace and clears field
                        // 1.
                        placeFields[previousIndex] = PlaceField(TextFieldValue())
                        // The new list is applied inside a mutable snapshot, so readers see the
                        // places change in one step.
                        Snapshot.withMutableSnapshot {
                            vm.setPlaces(savedPlaces)
                        }
                    }
                }
                Unit
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val vm = this.receiver as TaxiPlacesViewModel
                // Index 0 is never removed, so the first place always stays.
                if (index != 0) {
                    val savedPlaces = ArrayList<Place>(vm.places())
                    // Removal needs more than two places, so at least two remain afterwards.
                    if (savedPlaces.size > 2) {
                        savedPlaces.removeAt(index)
                        // The selection is moved only when the removed row was at or before it.
                        // Removing a row after the selection leaves it pointing at the same row.
                        if (index <= (vm.selectedIndex.value as Number).toInt()) {
                            // The new selection is the first place with an empty address, or the
                            // last place if none is empty. For example, removing index 1 from
                            // [A,B,C,D] with D selected gives [A,C,D], and if all three have
                            // addresses the selection becomes 2.
                            val firstEmptyIndex = savedPlaces.indexOfFirst { it.address.length == 0 }
                            val newSelectedIndex = if (firstEmptyIndex == -1) savedPlaces.size - 1 else firstEmptyIndex
                            vm.mutableSelectedIndex.value = newSelectedIndex
                        }
                        Snapshot.withMutableSnapshot {
                            vm.setPlaces(savedPlaces)
                        }
                        // The field is removed from placeFields at the same index as the place,
                        // which keeps both lists aligned.
                        vm.placeFields.removeAt(index)
                    }
                }
                Unit
            }
            18 -> {
                (this.receiver as EstimateEventHandler).handle(p1 as EstimateEvent)
                Unit
            }
            19 -> {
                val text = p1 as String
                val state = (this.receiver as NoteViewModel).state
                state.update { current ->
                    var noteField = current.noteField
                    val limits = noteField.limits
                    // Text longer than the limit is dropped and the previous note field is kept.
                    // With a limit of 200, a 201-character paste leaves the note unchanged.
                    if (text.length <= limits.maxLength()) {
                        noteField = TextInput(text, limits)
                    }
                    // The state is still copied and emitted when the text is rejected.
                    current.copy(noteField = noteField)
                }
                Unit
            }
            20 -> {
                val rating = (p1 as Number).toInt()
                val vm = this.receiver as RatingViewModel
                // This branch records the tapped rating in selectedRating before applying the
                // update. Branch 21 applies the same update without setting selectedRating.
                vm.selectedRating.value = rating
                StateUpdates.apply(vm, RatingUpdate(vm, rating))
                Unit
            }
            21 -> {
                val rating = (p1 as Number).toInt()
                val vm = this.receiver as RatingViewModel
                StateUpdates.apply(vm, RatingUpdate(vm, rating))
                Unit
            }
            22 -> {
                val outcome = p1 as LinkOutcome
                val activity: Activity = this.receiver as LinkActivity
                val parcel = LinkOutcomeParcel(outcome)
                // The outcome is wrapped in a parcel under the contract's result extra key, which
                // is the key the launching side reads.
                val bundle = bundleOf(
                    Pair("com.stripe.android.link.LinkActivityContract.extra_result", parcel)
                )
                // The result code is always RESULT_OK. The actual outcome travels only in the
                // extras.
                activity.setResult(-1, Intent().putExtras(bundle))
                activity.finish()
                Unit
            }
            23 -> {
                (this.receiver as RideEventHandler).handle(p1 as RideEvent)
                Unit
            }
            24 -> {
                (this.receiver as RideEventHandler).handle(p1 as RideEvent)
                Unit
            }
            25 -> {
                val levelId = (p1 as Number).toInt()
                val vm = this.receiver as LoyaltyViewModel
                val currentState = vm.uiState.value as LoyaltyState
                // Taps are ignored unless the loyalty state is loaded and no join is pending, so
                // repeated taps during a join start no second request.
                if (currentState is LoyaltyLoaded) {
                    if (currentState.pendingJoin == null) {
                        val translations = vm.translationRepository.translations.value as Translations
                        val activeLevel: ActiveLevel? = currentState.activeLevel
                        if (activeLevel != null) {
                            // Tapping the level the user already holds signals sameLevelSelected,
                            // and also starts a reward claim if that level has a reward id.
                            if (activeLevel.levelId == levelId) {
                                vm.sameLevelSelected.post(Unit)
                                val rewardId = activeLevel.rewardId
                                if (rewardId != null) {
                                    vm.viewModelScope.launch(block = ClaimRewardTask(vm, rewardId, null))
                                }
                            } else {
                                // Tapping a different level while holding one never joins it. A
                                // dialog is shown instead, and the translation key chosen depends
                                // on whether an active reward exists.
                                val activeRewardId = activeLevel.activeRewardId
                                val navigator = vm.navigator
                                if (activeRewardId != null) {
                                    val icon = EmojiDialogIcon(emoji = "\ud83d\ude14")
                                    val text = translations.text("loyalty.cant.join.while.active.reward")
                                    navigator.navigate(
                                        DialogDestination.command(DialogArgs(headerIcon = icon, headerText = text))
                                    )
                                } else {
                                    val icon = EmojiDialogIcon(emoji = "\ud83d\ude14")
                                    val text = translations.text("loyalty.cant.join.while.ongoing")
                                    navigator.navigate(
                                        DialogDestination.command(DialogArgs(headerIcon = icon, headerText = text))
                                    )
                                }
                            }
                        } else {
                            // Only a user with no active level starts a join request here, with
                            // levelId passed to both the start and request steps.
                            val scope = vm.viewModelScope
                            val onStart = JoinLevelStart(vm, levelId, null)
                            val request = JoinLevelRequest(vm, levelId, null)
                            val onSuccess = JoinLevelSuccess(vm, null)
                            val onComplete = RequestCallbacks(20, vm)
                            vm.requestExecutor.execute(scope, onStart, request, onSuccess, onComplete = onComplete)
                        }
                    }
                }
                Unit
            }
            26 -> {
                (this.receiver as LoginFormViewModel).onInputChanged(p1 as String)
                Unit
            }
            27 -> {
                val action = p1 as SignInAction
                val vm = this.receiver as SignInViewModel
                // Credential sign-in goes through the request executor with its own error handler.
                // Provider sign-in launches a separate task on the same scope.
                if (action is SignInWithCredentials) {
                    val scope = vm.viewModelScope
                    val onStart = SignInStart(vm, null)
                    val request = SignInRequest(vm, action, null)
                    val onSuccess = SignInSuccess(vm, action, null)
                    val onError = SignInError(vm, null)
                    vm.requestExecutor.execute(scope, onStart, request, onSuccess, onError)
                } else if (action is SignInWithProvider) {
                    // isLoading is set right away, before the provider task is launched, so the
                    // loading state shows while the provider flow starts.
                    vm.isLoading.value = true
                    val scope = vm.viewModelScope
                    val onStart = ProviderSignInStart(vm, null)
                    val request = ProviderSignInRequest(2, null)
                    val onResult = ProviderSignInResult(vm, null)
                    val provider = action.provider
                    val authClient = vm.authClient
                    val context = action.context
                    scope.launch(
                        block = ProviderSignInTask(provider, context, authClient, scope, onStart, request, onResult, null)
                    )
                } else {
                    // SignInWithCredentials, SignInWithProvider and OpenLogin are the only actions
                    // handled. Any other subtype throws.
                    if (action !is OpenLogin) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Login is opened as a new root destination rather than being pushed onto the
                    // current stack.
                    vm.navigator.navigate(NavigateRootCommand("loginRoute", true))
                }
                Unit
            }
            28 -> {
                val enabled = p1 as Boolean
                val vm = this.receiver as WalletViewModel
                // The auto top-up setting is selected inside a mutable snapshot before the toggle
                // is applied to the state.
                Snapshot.withMutableSnapshot {
                    vm.selectSetting(WalletSetting.AutoTopUp)
                }
                // The toggle takes effect in the state before the request is sent. AutoTopUpError
                // receives the same enabled value for when the request fails.
                StateUpdates.apply(vm, ToggleUpdate(enabled, 1))
                val scope = vm.viewModelScope
                val onStart = AutoTopUpStart(vm, null)
                val request = AutoTopUpRequest(vm, enabled, null)
                val onError = AutoTopUpError(vm, enabled, null)
                val onComplete = WalletCallbacks(vm, 0)
                // No success handler is passed. Only the error and completion callbacks follow the
                // request.
                vm.requestExecutor.execute(scope, onStart, request, onError = onError, onComplete = onComplete)
                Unit
            }
            else -> {
                // This branch runs for every kind not matched above and expects p1 to be a number.
                val amount = (p1 as Number).toInt()
                val vm = this.receiver as WalletViewModel
                // The amount is written inside a mutable snapshot, so observers see the change as
                // one applied update.
                Snapshot.withMutableSnapshot {
                    vm.selectedAmount = amount
                }
                Unit
            }
        }
    }
}
