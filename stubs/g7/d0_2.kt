// Stand-in for the payment SDK's placeholder-field spec lookup (obfuscated name kept); the app's CarListRoutes does it.
package g7

object d0_2 {
    @JvmStatic fun b(field: form.PlaceholderField, overrides: List<*>, requiresMandate: Boolean, config: form.BillingDetailsConfig) =
        app.ui.CarListRoutes.createPaymentOption(field, overrides, requiresMandate, config)
}
