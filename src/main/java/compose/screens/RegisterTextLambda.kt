/*
 * Shows the register string in the h1 typography style and buttonTextPrimary color, and is reused
 * through lambda_RegisterText.
 */
package compose.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.buttonTextPrimary
import taxi.tap30.passenger.feature.favorite.R

internal val RegisterTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.register),
        style = MaterialTheme.typography.h1,
        color = MaterialTheme.colors.buttonTextPrimary
    )
}
