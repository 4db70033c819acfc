/*
 * Draws a 24 dp circle image that reflects a checked flag and forwards taps to the caller only
 * while enabled.
 */
package credit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.feature.directdebit.R
import app.designsystem.extension.touchable

@Composable
internal fun CircleCheckbox(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit) {
    val imageModifier = Modifier.size(24.dp)
    // The icon depends on checked alone, so a disabled box looks the same.
    val icon = if (checked) {
        R.drawable.ic_checked_circle
    } else {
        R.drawable.ic_un_checked_circle
    }
    Image(
        painter = painterResource(icon),
        contentDescription = "checkbox",
        modifier = imageModifier.touchable {
            // No state is held here, so the caller must toggle checked itself.
            if (enabled) onCheckedChange()
        }

    )
}
