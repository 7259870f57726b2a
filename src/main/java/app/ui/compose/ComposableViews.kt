package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.card.CvcState
import app.form.textFieldColors
import app.maps.MapListenerNode
import app.payment.SavedPaymentMethod
import strings.StringResolver.fromResource as resolvableString
import app.theme.LocalAppColors
import app.theme.appColors
import app.theme.cardColors
import kotlin.reflect.KProperty0
import p9.A_2
import p9.B_2
import p9.C_2
import p9.D_2
import p9.E_2
import p9.F_2
import p9.p_2
import p9.s_2
import p9.t_2
import p9.u_2
import p9.v_2
import p9.w_2
import p9.x_2
import p9.y_2
import p9.z_2

/**
 * Composable for showing a masked card number.
 * This is used to display the card number in a secure manner.
 */
@Composable
fun showMaskedCardNumber(cardNumber: String, cardBrandIcon: Int) {
    // Only the digits passed in are shown after the fixed mask. Edits are dropped because
    // onValueChange ignores them and the field is disabled.
    OutlinedTextField(
        value = "•••• •••• •••• $cardNumber",
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        enabled = false,
        label = { Text(text = stringResource(R.string.card_number)) },
        trailingIcon = { Image(painter = painterResource(cardBrandIcon), contentDescription = null) },
        colors = textFieldColors(false),
    )
}

/**
 * Composable for showing a masked CVC.
 * This is used to display the CVC in a secure manner.
 */
@Composable
fun showMaskedCvc(cvcState: CvcState, modifier: Modifier) {
    OutlinedTextField(
        value = StringBuilder().apply {
            // One dot per cvcState.length, so the field shows how many digits the CVC has; a
            // length of 0 leaves the field empty.
            repeat(cvcState.length) {
                append("•")
            }
        }.toString(),
        onValueChange = {},
        modifier = modifier.testTag("update_payment_method_cvc"),
        enabled = false,
        label = { Text(text = stringResource(R.string.cvc)) },
        trailingIcon = { Image(painter = painterResource(cvcState.iconRes), contentDescription = null) },
        // Only the bottom end corner stays rounded
        shape = MaterialTheme.shapes.small.copy(
            topStart = ZeroCornerSize,
            topEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize,
        ),
        colors = textFieldColors(false),
    )
}

/**
 * Composable for showing the expiry date.
 * This is used to display the card's expiry date.
 */
@Composable
fun showExpiryDate(month: Int?, year: Int?, modifier: Modifier) {
    // Null or out-of-range parts show the placeholder; a null month fails the range check, so
    // month!! never sees null. Month 3, year 2027 gives "03/27"; year 2100 gives "00".
    OutlinedTextField(
        value = if (month in 1..12 && year in 2000..2100) {
            "${if (month!! < 10) "0$month" else month.toString()}/${year.toString().substring(2, 4)}"
        } else {
            "••/••"
        },
        onValueChange = {},
        modifier = modifier.testTag("update_payment_method_expiry_date"),
        enabled = false,
        label = { Text(text = stringResource(R.string.expiration_date)) },
        // Only the bottom start corner stays rounded
        shape = MaterialTheme.shapes.small.copy(
            topStart = ZeroCornerSize,
            topEnd = ZeroCornerSize,
            bottomEnd = ZeroCornerSize,
        ),
        colors = textFieldColors(false),
    )
}

/**
 * Composable for showing secondary text.
 * The text is drawn in a dimmed color.
 */
@Composable
fun showSecondaryText(text: String) {
    // The primary text color is dimmed with the disabled alpha, not replaced with the secondary
    // color.
    Text(
        text = text,
        modifier = Modifier,
        color = LocalAppColors.current.primaryText.copy(alpha = ContentAlpha.disabled),
        style = MaterialTheme.typography.subtitle1,
    )
}

/**
 * Emits a node on the map applier, but only while the given callback is set.
 */
@Composable
fun mapChildContent(callback: KProperty0<*>, factory: () -> Any) {
    // The node stays in composition only while the property reads non-null; once it becomes null
    // the node is removed on the next recomposition.
    if (callback.get() != null) {
        ComposeNode<Any, p_2>(factory = factory, update = {})
    }
}

/**
 * Emits a node that registers [listener] on the map through [setter].
 */
@Composable
fun mapNodeContent(callback: KProperty0<*>, setter: Any, listener: Any) {
    // Throws ClassCastException unless the current applier is a p_2, so this only runs inside that
    // applier's composition.
    val mapApplier = currentComposer.applier as p_2
    mapChildContent(callback) { MapListenerNode(mapApplier, setter, listener) }
}

/**
 * Registers one node per map event callback of the current map applier.
 */
@Composable
fun mapEventListeners() {
    // Property references are passed rather than values so mapChildContent reads each callback's
    // current value when it composes.
    val listeners = (currentComposer.applier as p_2).f
    val indoorStateChangeListener = listeners::indoorStateChangeListener
    // Each callback gets its own node, so setting or clearing one callback adds or removes only
    // that node.
    mapNodeContent(indoorStateChangeListener, B_2.a, C_2(indoorStateChangeListener))
    val onMapClick = listeners::onMapClick
    mapNodeContent(onMapClick, D_2.a, s_2(onMapClick))
    val onMapLongClick = listeners::onMapLongClick
    mapNodeContent(onMapLongClick, E_2.a, t_2(onMapLongClick))
    val onMapLoaded = listeners::onMapLoaded
    mapNodeContent(onMapLoaded, F_2.a, u_2(onMapLoaded))
    val onMyLocationButtonClick = listeners::onMyLocationButtonClick
    mapNodeContent(onMyLocationButtonClick, y_2.a, v_2(onMyLocationButtonClick))
    val onMyLocationClick = listeners::onMyLocationClick
    mapNodeContent(onMyLocationClick, z_2.a, w_2(onMyLocationClick))
    val onPOIClick = listeners::onPOIClick
    mapNodeContent(onPOIClick, A_2.a, x_2(onPOIClick))
}

/**
 * Shows the saved payment method in a card, followed by a caption.
 */
@Composable
fun showHeaderWithIcon(icon: SavedPaymentMethod, modifier: Modifier) {
    val horizontalPadding = dimensionResource(R.dimen.inline_badge_large)
    // Starts at 0.dp and is remembered across recompositions. The same state object is handed to
    // the row.
    val heightState = remember { mutableStateOf(0.dp) }
    Column(modifier = modifier.padding(horizontal = horizontalPadding)) {
        SectionCard(colors = cardColors(false)) {
            SavedPaymentMethodRow(icon, heightState)
        }
        Text(
            text = resolvableString(R.string.chevron_end).resolve(LocalContext.current),
            modifier = Modifier.padding(top = 12.dp),
            color = appColors().secondaryText,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.caption,
        )
    }
}
