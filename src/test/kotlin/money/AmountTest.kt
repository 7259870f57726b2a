/*
 * Checks that Amount formats minor units in its currency and survives a Parcel, while refusing a
 * record without a currency. The en-US qualifier fixes the locale so the currency symbols and the
 * resource string are predictable.
 */
package money

import android.os.Parcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import text.ResourceText

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class AmountTest {
    @Test fun formatsMinorUnitsInTheCurrency() {
        // USD has two decimal places, so 1234 minor units format as $12.34.
        val usd = Amount(1234, "usd").formatAmount()
        assertEquals(ResourceText(0x7f1403fc, listOf("$12.34")), usd)
        assertEquals("Pay $12.34", usd.resolve(RuntimeEnvironment.getApplication()))
        // JPY has no minor unit, so 500 stays ¥500.
        assertEquals(listOf("¥500"), Amount(500, "jpy").formatAmount().args)
        assertThrows(IllegalArgumentException::class.java) { Amount(1, "zzz").formatAmount() }
    }

    @Test fun survivesAParcelAndNeedsACurrency() {
        val parcel = Parcel.obtain()
        Amount(1234, "usd").writeToParcel(parcel, 0)
        // A second record follows the first, a long with a null currency.
        parcel.writeLong(5)
        parcel.writeString(null)
        parcel.setDataPosition(0)
        assertEquals(Amount(1234, "usd"), Amount.CREATOR.createFromParcel(parcel))
        // Reading that second record, with no currency, throws.
        assertThrows(java.security.InvalidParameterException::class.java) { Amount.CREATOR.createFromParcel(parcel) }
    }
}
