/*
 * Draws the cross drawable as a 24 dp icon tinted with the theme's subtitle2 color, and is reused
 * through lambda_CloseIcon.
 */
package compose.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.subtitle2
import taxi.tap30.passenger.feature.favorite.R

internal val CloseIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_cross),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.subtitle2
    )
}
