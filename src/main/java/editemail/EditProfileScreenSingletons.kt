/*
 * Holds two composable lambdas as object properties, so each is built once and reused. One is a
 * preview body that renders EditProfileScreen with fixed Persian sample text and no-op callbacks.
 * The other is a full-width, centered submit label styled from GalrotixTheme.
 */
package editemail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.R

internal object EditProfileScreenSingletons {

    /**
     * Arguments are passed by position, so their order must match EditProfileScreen's parameter
     * list.
     */
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        EditProfileScreen(
            "نام",
            "فاطمه",
            false,
            {},
            { false },
            null,
            {},
        )
    }

    val submitButtonLambda = @Composable {
        Text(
            text = stringResource(R.string.submit),
            modifier = Modifier.fillMaxWidth(),
            color = GalrotixTheme.colors.content.onInverse,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.label.large
        )
    }
}
