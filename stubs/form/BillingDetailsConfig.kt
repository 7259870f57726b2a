// Stand-in for the payment SDK's billing-details collection settings.
package form

/** How each billing field is collected: 1 automatic, 2 never, 3 always. a name, b phone, c email, d address. */
class BillingDetailsConfig(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
