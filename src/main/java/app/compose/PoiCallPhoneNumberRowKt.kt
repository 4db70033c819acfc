/*
 * Lays out one phone number as a full-width row, with the number as text followed by a ghost call
 * button. Pressing the button hands the raw phoneNumber to onCallClicked, not the localized text
 * shown on screen.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.material.Text
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.bellaza.icons.BellazaIcons as AppIcons
import compose.extension.localized

@Composable
fun PoiCallPhoneNumberRow(
    phoneNumber: String,
    onCallClicked: ((String) -> Unit),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CalbevanTheme.paddings.p16,
                vertical = CalbevanTheme.paddings.p8
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text all the width the button leaves over, which keeps the button
        // at the row's end. Right alignment with forced left-to-right direction keeps the number's
        // characters in written order and pressed against the button, even in a right-to-left
        // layout.
        Text(
            text = phoneNumber.localized(),
            style = CalbevanTheme.typography.body.medium.copy(textDirection = TextDirection.Ltr),
            color = CalbevanTheme.colors.content.primary,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Right
        )
        CalbevanButton(
            type = ButtonType.Ghost,
            size = SizeLevel.Medium,
            buttonContent = ButtonIconStyle.CircleIconStyle(AppIcons.ic_bellaza_call_left),
            onClick = {
                onCallClicked(phoneNumber)
            }
        )
    }
}
