package app.ui

import app.form.J_2
import ke.u1_2
import navigation.NavigateCommand
import navoptions.NavigationOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import wd.p1_2

class CarListRoutesTest {
    private fun option(kind: u1_2, listed: List<J_2> = emptyList(), a: Int = 1, b: Int = 1, c: Int = 1, d: Int = 1, mandate: Boolean = false) =
        CarListRoutes.createPaymentOption(kind, listed, mandate, p1_2(a, b, c, d))

    @Test fun routeCarriesUrlEncodedJsonOfArgs() {
        val options = NavigationOptions(true, false, 0, false, false, 0, 0, 0, 0)
        assertEquals(NavigateCommand("carListRoute/%7B%22pickup%22%3A%22A+B%252B%2525%22%7D", options, null),
            CarListRoutes.buildCarListRoute(CarListArgs("A B+%"), options))
    }

    @Test fun nameIsOfferedWhenAlwaysOrListedAndNotNever() {
        val name = listOf(J_2("billing_details[name]"))
        assertTrue(option(u1_2.Name, a = 3) is ke.m1)
        assertTrue(option(u1_2.Name, name, a = 1) is ke.m1)
        assertNull(option(u1_2.Name, name, a = 2))
        assertNull(option(u1_2.Name, a = 1))
    }

    @Test fun emailPhoneAndAddressReadTheirOwnSlots() {
        assertTrue(option(u1_2.Email, c = 3) is ui.mandate.A0_2)
        assertNull(option(u1_2.Email, a = 3, b = 3, d = 3))
        assertTrue(option(u1_2.Phone, b = 3) is ke.q1_2)
        assertNull(option(u1_2.Phone, a = 3, c = 3, d = 3))
        assertEquals(false, (option(u1_2.BillingAddress, d = 3) as ke.d_2).hideCountry)
        assertEquals(true, (option(u1_2.BillingAddressWithoutCountry, listOf(J_2("billing_details[address]"))) as ke.d_2).hideCountry)
        assertNull(option(u1_2.BillingAddress, a = 3, b = 3, c = 3))
    }

    @Test fun sepaMandateFollowsMandateAllowedOnly() {
        val sepa = option(u1_2.SepaMandate, a = 2, b = 2, c = 2, d = 2, mandate = true) as ui.mandate.D1_2
        assertEquals(0x7f140475 to J_2("sepa_mandate"), sepa.res to sepa.a)
        assertNull(option(u1_2.SepaMandate, a = 3, b = 3, c = 3, d = 3))
        assertNull(option(u1_2.Unknown, a = 3, b = 3, c = 3, d = 3, mandate = true))
    }
}
