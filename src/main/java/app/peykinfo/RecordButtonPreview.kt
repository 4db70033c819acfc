/*
 * Shows the localized "record and continue" label as the text of the record button, using the
 * theme's primary button text colour.
 */
package app.peykinfo

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.buttonTextPrimary
import taxi.tap30.passenger.feature.favorite.R

internal object RecordButtonPreview {
    @Composable
    operator fun invoke() {
        // The h1 typography style is used here, while the header title uses h1Bold.
        Text(
            text = stringResource(id = R.string.record_and_continue),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h1
        )

    }
}
