/*
 * StateMapper picks a mapping by integer kind and applies it to one raw value. The tests sort
 * kinds by result: Unit for no-op kinds, navigation pops, guards that throw, first list elements,
 * transitions, resolved strings, place-label fields, and an address built from key-label pairs.
 * Kind 99 returns a PaymentState that is not processing even when given one that is, and kind -1
 * on null gives null.
 */
package app.ride.mapping

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import app.form.AddressKeys.CITY
import app.form.AddressKeys.COUNTRY_CODE
import app.form.AddressKeys.POST_CODE
import app.form.AddressKeys.PROVINCE
import app.form.AddressKeys.STREET
import app.payment.ui.RideOption
import app.place.PlaceLabel
import country.*
import model.*
import navigation.NavigationBuilder
import navoptions.NavigationOptions
import org.junit.Assert.*
import org.junit.Test
import state.*
import strings.StringResolver.resolve
import tormevan.rider.data.taxi.*

class StateMapperTest {
    private fun map(kind: Int, raw: Any?) = StateMapper(kind).invoke(raw)
    private val done = PlaceLabel("Riga", true)
    private val open = PlaceLabel("Ri", false)

    @Test fun noOpKindsGiveUnit() {
        listOf(0 to compose.ComposeState(null), 5 to RouteState(null), 7 to bsb.BsbState("062"), 8 to CardState("4242"),
            9 to listOf<Any>(), 10 to true, 11 to CountryDetails("AU"), 12 to CountryOption("AU"), 13 to ProfileState("Ann"))
            .forEach { (kind, raw) -> assertEquals(Unit, map(kind, raw)) }
    }

    @Test fun navigationPops() {
        // Kinds 1 and 16 only configure the builder they are given, and the expected options carry
        // the route string's hashCode as the destination id.
        fun built(kind: Int) = NavigationBuilder().also { map(kind, it) }.build()
        assertEquals(NavigationOptions(true, false, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}".hashCode(), true, false, -1, -1, -1, -1), built(1))
        assertEquals(NavigationOptions(false, false, "taxiSplashRoute".hashCode(), true, false, -1, -1, -1, -1), built(16))
    }

    @Test fun guardsAndFirstOfLists() {
        // Kinds 2 and 3 throw IllegalStateException whatever the input.
        for (kind in 2..3) assertThrows(IllegalStateException::class.java) { map(kind, Unit) }
        // Kind 4 takes the first element, so an empty list throws NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { map(4, emptyList<Any>()) }
        assertEquals(RideOption("card"), map(4, listOf(RideOption("card"), RideOption("cash"))))
        assertEquals(rides.RideSelection("taxi"), map(14, listOf(rides.RideSelection("taxi"))))
        assertEquals(CITY, map(28, listOf(CITY, STREET)))
    }

    @Test fun transitionsLabelsAndIds() {
        val scope = null // the transition scope, which neither mapping reads
        // Kind 6 gives no enter transition, and kind 19 gives a 200 ms fade-in.
        assertEquals(EnterTransition.None, map(6, scope))
        assertEquals(fadeIn(tween(200)), map(19, scope))
        // Kind 15 resolves the company-cash string when the flag is true and the common error
        // otherwise.
        assertEquals(resolve(R.string.web_payment_by_company_cash), map(15, service.ServiceFlags(true)))
        assertEquals(resolve(R.string.error_common), map(15, service.ServiceFlags(false)))
        // Kinds 17 and 18 return the stored date and time strings unchanged.
        assertEquals("2024-05-01" to "10:30", map(17, ScheduledDate("2024-05-01")) to map(18, ScheduledTime("10:30")))
    }

    @Test fun placeLabels() {
        // Kind 20 shows the text only for a complete label; an incomplete label or a null text
        // gives "".
        assertEquals(listOf("Riga", "", ""), listOf(done, open, PlaceLabel(null, true)).map { map(20, it) })
        for (kind in 21..23) assertEquals(true, map(kind, done))
        // Kind 25 returns a complete label's text, and kind 26 gives null for an incomplete one.
        assertEquals("Riga" to null, map(25, done) to map(26, open))
        // Kind 24 is true for an empty list and false once any label is incomplete.
        assertEquals(true, map(24, emptyList<Any>()))
        assertEquals(false, map(24, listOf(CITY to done, STREET to open)))
    }

    @Test fun addressLastValueWins() {
        val entries = listOf(CITY to open, STREET to PlaceLabel("Brivibas 1", true), COUNTRY_CODE to PlaceLabel("LV", true),
            POST_CODE to PlaceLabel("LV-1010", true), PROVINCE to PlaceLabel("Vidzeme", true), CITY to done)
        // The later CITY entry overrides the earlier incomplete one, and since no key fills the
        // third field it stays null.
        assertEquals(Address("Riga", "Brivibas 1", null, "LV", "LV-1010", "Vidzeme"), map(27, entries))
        assertFalse((map(99, PaymentState(true)) as PaymentState).isProcessing)
        assertNull(map(-1, null))
    }
}
