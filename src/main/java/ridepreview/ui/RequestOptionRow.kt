/*
 * Draws one toggleable request option as a row: an icon, a 16dp gap, a themed label, a flexible
 * spacer, and a toggle pinned to the end. The caller owns the checked state and receives changes
 * through onToggled. showOptionals chooses which toggle control is drawn, and both controls get
 * the same state and callback.
 */
package ridepreview.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.Switch
import app.ui.theme.buttonBorder

@Composable
fun RequestOption(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    isChecked: Boolean,
    onToggled: (Boolean) -> Unit,
    showOptionals: Boolean = false,
    showPlaceHolder: Boolean = true,
    modifier: Modifier
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painterResource(iconRes),
            null
        )
        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = stringResource(labelRes),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.buttonBorder
        )

        // This weighted spacer takes all spare width, which keeps the toggle at the row's end
        // whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))
        // With the default showOptionals = false this 44dp by 32dp switch with a 28dp circle is
        // used; true selects PayerSwitch instead.
        if (showOptionals.not()) {
            Switch(
                modifier = Modifier
                    .width(32.dp + 12.dp)
                    .height(32.dp),
                checked = isChecked,
                onToggle = onToggled,
                circleSize = 28.dp,
                shape = MaterialTheme.shapes.large
            )
        } else {
            PayerSwitch(
                isChecked = isChecked,
                onToggle = onToggled
            )
        }
    }
}
