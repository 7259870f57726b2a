// Stand-ins for the payment SDK's form views (the SDK is not served): the shipping form and the statics read from the others.
package com.stripe.android.view

import address.AddressInput
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import codes.CountryCode

class ShippingInfoWidget(context: Context) : LinearLayout(context) {
    val nameField = EditText(context).also(::addView)
    val phoneField = EditText(context).also(::addView)
    val cityField = EditText(context).also(::addView)

    /** Fills the form from [address]. */
    fun c(address: AddressInput) {
        nameField.setText(address.name)
        phoneField.setText(address.phone)
        cityField.setText(address.city)
    }
}

class BecsDebitBsbEditText {
    companion object { const val r = 6 }
}

class CardNumberEditText {
    companion object { const val F = 19 }
}

class CountryTextInputLayout {
    companion object { @JvmField val g = arrayOf(CountryCode("AU"), CountryCode("US")) }
}
