package app.form

import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.theme.appColors

/** A text field of a form: its [identifier], [label] string and the [text] typed so far. */
class FieldSpec(val identifier: IdentifierSpec, val label: Int) {
    val text = mutableStateOf("")
}

/** The field's outlined input, tagged with its identifier's name; a null [modifier] is the default (mask 4). */
fun FieldInput(spec: FieldSpec, enabled: Boolean, modifier: Q0.q_2?, composer: E0.m_2, changed: Int, default: Int) = (composer as E0.q_2).call {
    OutlinedTextField(spec.text.value, { spec.text.value = it }, (modifier ?: Modifier).testTag(spec.identifier.name), enabled,
        label = { Text(stringResource(spec.label)) }, colors = textFieldColors(false))
}

/** Outlined text field colours in the app's palette, the border red when [isError]. */
@Composable
fun textFieldColors(isError: Boolean) = TextFieldDefaults.outlinedTextFieldColors(
    textColor = appColors().primaryText,
    unfocusedBorderColor = if (isError) MaterialTheme.colors.error else appColors().border,
)
