/*
 * Shows an outlined amount field with price-formatted display, a phone keypad and a trailing
 * label. Each edit is parsed as a whole number and passed up through onAmountChanged. The caller
 * must store that value and feed it back as amount, because the field keeps no text of its own.
 * Any keyboard action clears focus.
 */
package credit.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.feature.directdebit.R
import app.compose.component.OutlinedLabeledTextField
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import compose.extension.priceFormat

@Composable
internal fun CreditAmountTextField(amount: String, onAmountChanged: (String) -> Unit) {
    val focusManager = LocalFocusManager.current
    // The formatting is visual only, so amount and every callback value stay plain digits.
    val vtf = VisualTransformation.priceFormat()
    val keyboardActions = KeyboardActions(
        onAny = { focusManager.clearFocus() },
    )
    OutlinedLabeledTextField(
        text = amount,
        onValueChanges = {
            // Input that does not parse or reaches the limit keeps the current amount
            val newVal = it.toLongOrNull() ?: 999_999_999L
            val newAmount = if (newVal < 999_999_999L)newVal.toString() else amount
            onAmountChanged(newAmount)
        },
        modifier = Modifier.fillMaxWidth(),
        options = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        actions = keyboardActions,
        label = stringResource(R.string.credit_input_label),
        visualTransformation = vtf,
        trailing = {
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = stringResource(R.string.direct_debit_limit_toman_label),
                style = MaterialTheme.typography.mediumTitle
                    .copy(
                        color = MaterialTheme.colors.subTitle,
                    ),
            )
        },
    )
}
