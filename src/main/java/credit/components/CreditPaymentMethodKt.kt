/*
 * Draws one selectable payment-method card: a round checkbox, a title with a subtitle, and a
 * caller-supplied button area at the end of the row. The caller owns the selection state and the
 * selection callback, and nothing here is remembered between recompositions, so the card shows
 * whatever isChecked says until the caller changes it. isEnabled decides whether card clicks
 * select the method, sets the title colour and is passed on to the checkbox.
 */
package credit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.boldTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.ui.theme.textDisabledLighter
import compose.extension.animate

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun  CreditPaymentMethod(
    isChecked: Boolean,
    onRadioSelected: () -> Unit,
    isEnabled: Boolean,
    title: String,
    subtitle: String,
    buttonArea: @Composable () -> Unit
) {
    // Used both as the row padding and as the gap between the checkbox and the text column.
    val paddingInner = 8.dp
    val cardElevationDefault = 0.dp
    val cardShape = MaterialTheme.shapes.medium

    Card(
        shape = cardShape,
        // Clicks on the card only select the method while it is enabled
        onClick = { if (isEnabled) onRadioSelected() },
        elevation = cardElevationDefault,
    ) {
        Row(
            modifier = Modifier.padding(paddingInner),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            CircleCheckbox(checked = isChecked, enabled = isEnabled) { onRadioSelected() }
            Spacer(modifier = Modifier.size(paddingInner))
            // Disabled methods get the lighter disabled colour for the title. The chosen target
            // goes through animate rather than being applied directly.
            val targetTextColor = if (!isEnabled) MaterialTheme.colors.textDisabledLighter else MaterialTheme.colors.subTitle
            val textColor = animate(value = targetTextColor)
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A checked method gets the bold title style and an unchecked one the medium
                // style. Both use the colour that depends on isEnabled.
                val textStyle = if (isChecked) MaterialTheme.typography.boldTitle.copy(
                    color = textColor,
                ) else  MaterialTheme.typography.mediumTitle.copy(
                    color = textColor
                )
                Text(
                    modifier = Modifier,
                    text = title,
                    style = textStyle
                )
                Spacer(modifier = Modifier.size(4.dp))
                // The subtitle keeps the theme's subtitle2 style, so its colour does not follow
                // isEnabled.
                Text(
                    modifier = Modifier,
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // The weighted spacer takes the leftover row width, which pushes buttonArea to the end
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            buttonArea()
        }
    }
}
