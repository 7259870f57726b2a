/*
 * Checks CarListRoutes. buildCarListRoute encodes the arguments as JSON and URL-encodes the result
 * into the route. createPaymentOption decides per placeholder kind whether to produce a field
 * spec, based on the slot settings, the listed identifiers and whether a mandate is allowed.
 */
package app.ui

import app.form.IdentifierSpec
import form.*
import form.PlaceholderField.*
import navigation.NavigateCommand
import navoptions.NavigationOptions
import org.junit.Assert.*
import org.junit.Test
import tormevan.app.ui.screens.rentalcarlist.CarListArgs

class CarListRoutesTest {
    // slots: 0 name, 1 phone, 2 email, 3 address
    private fun slots(i: Int, own: Int, rest: Int) = IntArray(4) { if (it == i) own else rest }.run { BillingDetailsConfig(get(0), get(1), get(2), get(3)) }
    private fun option(kind: PlaceholderField, slots: BillingDetailsConfig, listed: List<IdentifierSpec> = emptyList(), mandate: Boolean = false) =
        CarListRoutes.createPaymentOption(kind, listed, mandate, slots)

    @Test fun routeCarriesUrlEncodedJsonOfArgs() {
        val options = NavigationOptions(true, false, 0, false, false, 0, 0, 0, 0)
        // + and % end up encoded twice (%252B and %2525), while the space is encoded once as +.
        assertEquals(NavigateCommand("carListRoute/%7B%22pickup%22%3A%22A+B%252B%2525%22%7D", options, null),
            CarListRoutes.buildCarListRoute(CarListArgs("A B+%"), options))
    }

    @Test fun fieldOfferedWhenAlwaysOrListedAndNotNever() {
        val name = listOf(NameSpec().a)
        assertTrue(option(Name, slots(0, 1, 3), name) is NameSpec)
        assertNull(option(Name, slots(0, 2, 3), name))
        for ((kind, slot) in listOf(Name to 0, Phone to 1, Email to 2, BillingAddress to 3)) {
            assertNotNull(option(kind, slots(slot, 3, 1)))
            assertNull(option(kind, slots(slot, 1, 3)))
        }
        assertFalse((option(BillingAddress, slots(3, 3, 1)) as AddressSpec).hideCountry)
        // The without-country address hides the country, and it is offered under slot 1 because
        // its spec is listed.
        assertTrue((option(BillingAddressWithoutCountry, slots(3, 1, 1), listOf(AddressSpec(null, null, true, 31).a)) as AddressSpec).hideCountry)
    }

    @Test fun sepaMandateFollowsMandateAllowedOnly() {
        // The mandate spec depends only on mandate being allowed, whatever the slots, and the
        // Unknown kind gives nothing even when a mandate is allowed.
        val sepa = option(SepaMandate, slots(0, 2, 2), mandate = true) as SepaMandateTextSpec
        assertEquals(0x7f140475 to IdentifierSpec("sepa_mandate"), sepa.res to sepa.a)
        assertNull(option(SepaMandate, slots(0, 3, 3)))
        assertNull(option(Unknown, slots(0, 3, 3), mandate = true))
    }
}
