/*
 * Represents a monetary value held as a whole number of the currency's minor units plus a currency
 * code, and formats it for display. Formatting scales the value down by the currency's fraction
 * digits, formats it in the app's current locale with the currency's own symbol, and wraps the
 * result in the pay-amount string. The Parcelable members write and read the same two fields, in
 * the same order.
 */
package money

import tormevan.app.R

import android.os.Parcel
import android.os.Parcelable
import currency.CurrencyUtils
import locales.AppLocales
import strings.StringResolver
import text.ResourceText
import java.security.InvalidParameterException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.pow

data class Amount(val value: Long, val currencyCode: String) : Parcelable {
    /**
     * The fields are read in the order writeToParcel writes them; a null currency code throws
     * instead of building an Amount with no code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: throw InvalidParameterException("Amount must have a currency code.")
    )

    fun formatAmount(): ResourceText {
        val locale = AppLocales.current().locales.get(0) ?: Locale.getDefault()
        // The code is uppercased before lookup, so "eur" and "EUR" give the same Currency.
        val currency = Currency.getInstance(currencyCode.uppercase())
        val fractionDigits = CurrencyUtils.fractionDigits(currency)
        // value is stored in the currency's minor units
        val amount = value / 10.0.pow(fractionDigits)
        val format = NumberFormat.getCurrencyInstance(locale)
        // The cast or a symbol setter can throw; catching here means the amount is still
        // formatted, with the locale's default currency symbols.
        try {
            val symbols = (format as DecimalFormat).decimalFormatSymbols
            symbols.currency = currency
            symbols.currencySymbol = currency.getSymbol(locale)
            format.minimumFractionDigits = fractionDigits
            format.decimalFormatSymbols = symbols
        } catch (e: Throwable) {
            // formats that are not decimal keep their default symbols
        }
        return StringResolver.text(R.string.pay_amount, arrayOf<Any?>(format.format(amount)))
    }


    override fun describeContents() = 0
    /**
     * The order here must match the Parcel constructor: the long first, then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(value)
            writeString(currencyCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Amount> {
        override fun createFromParcel(parcel: Parcel) = Amount(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Amount>(size)
    }
}
