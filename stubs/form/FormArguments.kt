// Stand-in for the payment SDK's form-building arguments.
package form

/** [a] requires a mandate, [d] initial values, [shippingValues] shipping values, [f] merchant name. */
class FormArguments(val a: Boolean, val d: Map<*, *>, val shippingValues: Map<*, *>, val f: String?, val billingDetailsConfig: BillingDetailsConfig)
