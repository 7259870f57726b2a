package currency

import java.util.Currency

object CurrencyUtils {
    /** Digits of the minor unit: 2 for USD, 0 for JPY. */
    @JvmStatic fun fractionDigits(currency: Currency) = currency.defaultFractionDigits
}
