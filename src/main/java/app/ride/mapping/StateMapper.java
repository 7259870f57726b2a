/*
 * Maps one argument to a result by branching on the integer kind fixed at construction, so a
 * single Function1 class serves navigation option builders, Compose transition factories, list
 * pickers, address assembly and label lookups. Each branch casts the argument to the type it
 * expects, so a caller must pair each kind with a matching argument type or the cast throws
 * ClassCastException. Several branches ignore their input and return Unit, acting as no-op
 * callbacks. The only state an instance holds is its kind.
 */
package app.ride.mapping;

import app.form.AddressKeys;
import app.form.IdentifierSpec;

import app.payment.ui.RideOption;

import rides.RideSelection;

import state.RouteState;
import state.PaymentState;

import service.ServiceFlags;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import navigation.NavigationBuilder;

import model.ProfileState;
import model.Address;
import model.CardState;

import strings.StringResolver;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import country.CountryDetails;
import country.CountryOption;

import app.place.PlaceLabel;

import compose.ComposeState;


import bsb.BsbState;


import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

public final class StateMapper implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 28 select a specific case, and any other value falls
     * to the PaymentState branch.
     */
    public final int kind;
    public StateMapper(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(final Object raw) {
        switch (kind) {
            case 0: return mapPickDateState((ComposeState) raw);
            case 1: return popToChoosePlaceOnMap((NavigationBuilder) raw);
            // Kinds 2 and 3 never return: every call with them throws IllegalStateException,
            // whatever the argument.
            case 2: throw new IllegalStateException("`CustomerSheet` does not implement `Link` and should not receive `InlineSignUpViewState` updates");
            case 3: throw new IllegalStateException("`CustomerSheet` does not implement `Link` and should not receive `InlineSignUpViewState` updates");
            case 4: return firstOrNull((List<?>) raw);
            case 5: return mapDateField((RouteState) raw);
            case 6: return initFn((AnimatedContentTransitionScope) raw);
            case 7: return mapBecsState((BsbState) raw);
            case 8: return mapComplexState((CardState) raw);
            case 9: return mapCardList((List<?>) raw);
            case 10: return mapSelectedFlag((Boolean) raw);
            case 11: return onViewCreated((CountryDetails) raw);
            case 12: return returnUnit((CountryOption) raw);
            case 13: return getSelectedPayFrom((ProfileState) raw);
            case 14: return mapSelectionsFlow((List<?>) raw);
            case 15: return serviceLabel((ServiceFlags) raw);
            case 16: return popToSplash((NavigationBuilder) raw);
            case 17: return extractId((ScheduledDate) raw);
            case 18: return extractId((ScheduledTime) raw);
            case 19: return mapPrimaryState((AnimatedContentTransitionScope) raw);
            case 20: return mapEntriesDescription((PlaceLabel) raw);
            // Kinds 21 to 23 behave identically and return the boxed completeness flag of a
            // PlaceLabel.
            case 21: return Boolean.valueOf(((PlaceLabel) raw).isComplete);
            case 22: return Boolean.valueOf(((PlaceLabel) raw).isComplete);
            case 23: return Boolean.valueOf(((PlaceLabel) raw).isComplete);
            case 24: return allComplete((List<?>) raw);
            case 25: return completeValueOrNull((PlaceLabel) raw);
            case 26: return completeValueOrNull((PlaceLabel) raw);
            case 27: return mapAddress((List<?>) raw);
            case 28: return firstAddressKey((List<?>) raw);
            // The default handles kind 29 and every other unmatched value, including negative
            // ones.
            default: return mapAddress2((PaymentState) raw);
        }
    }

    /**
     * Like the other Unit branches (kinds 5 and 7 to 13), it ignores its argument, but invoke
     * still casts it first, so an argument of the wrong type fails there.
     */
    private static Object mapPickDateState(final ComposeState date) { return Unit.INSTANCE; }

    /**
     * Launches single-top and pops the back stack up to and including the choose-place-on-map
     * route pattern, discarding that entry's saved state.
     */
    private static Object popToChoosePlaceOnMap(final NavigationBuilder builder) {
        builder.launchSingleTop = true;
        builder.setPopUpToRoute("taxiChoosePlaceOnMapRoute/{argumentPlaceholder}");
        builder.setPopUpToId(-1);
        builder.popUpToInclusive = true;
        builder.popUpToSaveState = false;
        return Unit.INSTANCE;
    }

    /**
     * Uses the same pop-up settings as the map route but targets the splash route and leaves
     * launchSingleTop untouched.
     */
    private static Object popToSplash(final NavigationBuilder builder) {
        builder.setPopUpToRoute("taxiSplashRoute");
        builder.setPopUpToId(-1);
        builder.popUpToInclusive = true;
        builder.popUpToSaveState = false;
        return Unit.INSTANCE;
    }

    private static Object mapBecsState(final BsbState bsbState) {
        return Unit.INSTANCE;
    }

    private static Object mapPrimaryState(final AnimatedContentTransitionScope transitionScope) {
        // Fades in from alpha 0 over a 200 ms tween with no delay and fast-out-slow-in easing;
        // kind 6 by contrast supplies no enter animation at all.
        return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
    }

    /**
     * Returns true only when every pair's PlaceLabel is complete and stops at the first incomplete
     * one; an empty list yields true. For [(a, complete), (b, incomplete)] the loop returns false
     * at b.
     */
    private static Object allComplete(final List<?> all) {
        final List<Pair> entries = (List<Pair>) all;
        if (!entries.isEmpty()) {
            for (Pair entry : entries) {
                PlaceLabel label = (PlaceLabel) entry.getSecond();
                final boolean complete = label.isComplete;
                if (!complete) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Object mapEntriesDescription(
            final PlaceLabel place_label
    ) {
        final String label;
        // The result is never null: the label's value comes back only when the label is complete
        // and the value is non-null, and an empty string covers every other case.
        if (place_label.isComplete && place_label != null) {
            label = place_label.value;
            if (label != null) {
                return label;
            }
        }
        return "";
    }

    // Value of a complete entry, otherwise null
    private static Object completeValueOrNull(final PlaceLabel placeLabel) {
        final PlaceLabel complete = placeLabel.isComplete ? placeLabel : null;
        // A complete label whose value is null also yields null, so a null result does not tell
        // the two cases apart.
        return complete != null ? complete.value : null;
    }

    private static Object getSelectedPayFrom(
            final ProfileState profile_state
    ) {
        return Unit.INSTANCE;
    }

    private static Object initFn(final AnimatedContentTransitionScope transitionScope) { return EnterTransition.Companion.getNone(); }

    /**
     * CollectionsKt.first throws NoSuchElementException when the list is empty, so callers must
     * pass at least one ride selection.
     */
    private static Object mapSelectionsFlow(final List<?> availableServices) {
        return (RideSelection) CollectionsKt.first(availableServices);
    }

    private static Object mapDateField(final RouteState date) {
        return Unit.INSTANCE;
    }

    /**
     * As with kinds 14 and 28, this goes through CollectionsKt.first, which throws
     * NoSuchElementException on an empty list.
     */
    private static Object firstOrNull(final List<?> availablePaymentOptions) {
        return (RideOption) CollectionsKt.first(availablePaymentOptions);
    }

    private static Object mapSelectedFlag(final Boolean b) {
        final boolean isCurrentlySelected = b;
        return Unit.INSTANCE;
    }

    private static Object mapComplexState(final CardState state) {
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the id of a scheduled date; the overload used by kind 18 does the same for a
     * scheduled time.
     */
    private static Object extractId(final ScheduledDate listScheduledDate) {
        return listScheduledDate.id;
    }

    private static Object firstAddressKey(final List<?> list) {
        return (IdentifierSpec) CollectionsKt.first(list);
    }

    private static Object extractId(final ScheduledTime listScheduledTime) {
        return listScheduledTime.id;
    }

    private static Object mapAddress(final List<?> placeLabels) {
        final Iterable<?> entries = placeLabels;
        // Sizes the map from the list's size through mapCapacity; the default of 10 applies only
        // to iterables that report no size.
        final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // The initial capacity is at least 16, whatever mapCapacity returns for the list size.
        final LinkedHashMap<Object, String> valuesByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // A later pair with the same key overwrites the earlier value, while LinkedHashMap keeps
        // that key at its first insertion position.
        for (Object item : entries) {
            final Pair pair = (Pair) item;
            valuesByKey.put(pair.getFirst(), ((PlaceLabel) pair.getSecond()).value);
        }

        // Any key absent from the list leaves the matching Address field null.
        final String countriesCode = valuesByKey.get(AddressKeys.COUNTRIES_CODE);
        final String countryCode = valuesByKey.get(AddressKeys.COUNTRY_CODE);
        final String city = valuesByKey.get(AddressKeys.CITY);
        final String province = valuesByKey.get(AddressKeys.PROVINCE);
        final String street = valuesByKey.get(AddressKeys.STREET);
        final String postCode = valuesByKey.get(AddressKeys.POST_CODE);

        // The arguments follow the Address constructor's order (city, street, both country codes,
        // post code, province), not the order of the lookups above.
        return new Address(city, street, countriesCode, countryCode, postCode, province);
    }

    private static Object returnUnit(final CountryOption r) {
        return Unit.INSTANCE;
    }

    private static Object mapAddress2(final PaymentState state) {
        // A null state returns null without calling copyWith; otherwise the result of
        // PaymentState.copyWith with false is returned.
        return state != null ? PaymentState.copyWith(state, false) : null;
    }

    private static Object onViewCreated(final CountryDetails countries) {
        return Unit.INSTANCE;
    }

    private static Object mapCardList(final List<?> cards) {
        return Unit.INSTANCE;
    }

    private static Object serviceLabel(final ServiceFlags cancelReasons) {
        // Picks the string resource from the selected flag: the company-cash payment text when it
        // is set, the common error text otherwise.
        final boolean favoritePayment = cancelReasons.selected;
        return StringResolver.resolve(
                favoritePayment ? R.string.web_payment_by_company_cash : R.string.error_common
        );
    }
}
