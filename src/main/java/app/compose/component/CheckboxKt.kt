/*
 * Draws a stateless checkbox as an icon button whose image follows the caller's `checked` flag. A
 * tap passes the inverted flag to `onCheckedChange`, so the caller must store the new value for
 * the icon to change.
 */
package app.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import taxi.tap30.passenger.core.compose.R

@Composable
fun Checkbox(modifier: Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {

    val icon = if (checked) {
        R.drawable.ic_control_checkbox_on_active
    } else {
        R.drawable.ic_control_checkbox_off_active
    }
    // The `modifier` argument sizes only the inner image. The button gets a fresh `Modifier` with
    // the theme background and small shape.
    IconButton(
        onClick = { onCheckedChange.toggleChecked(checked = checked) },
        modifier = Modifier.background(MaterialTheme.colors.background, MaterialTheme.shapes.small)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(R.string.terms_and_conditions),
            modifier = modifier.size(24.dp)
        )
    }
}

private fun ((Boolean) -> Unit).toggleChecked(
    checked: Boolean
) {
     invoke(!checked)
}
