// Stand-in for the payment SDK's shipping form view (the SDK is not served).
package com.stripe.android.view

import address.AddressInput
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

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
