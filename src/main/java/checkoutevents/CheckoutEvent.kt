/*
 * Checkout screen events; so far only choosing a payment method, by id.
 */
package checkoutevents

sealed interface CheckoutEvent {
    data class PaymentMethodSelected(val id: String) : CheckoutEvent
}
