/*
 * Mirrors the claimed-dialog lambdas: one renders the understand string in the cardTitle style and
 * inverse color, the other renders SurpriseElementMoreInfoDialog inside a ColumnScope. Both are
 * built once as vals of an object.
 */
package ridepreview.incentive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.cardTitle
import app.ui.theme.inverse
import taxi.tap30.passenger.feature.ridepreview.R

internal object SurpriseElementMoreInfoDialogSingletons {
    /**
     * This matches the claimed dialog's text lambda except for TextAlign.Center, which centers
     * lines within the Text's own width; it does not position the Text within its parent.
     */
    internal val lambda1: @Composable () -> Unit = {
        val understandText =
            stringResource(
                id = R.string.understand,
            )
        val cardTitleStyle =
            MaterialTheme.typography
                .cardTitle
        Text(
            text = understandText,
            style = cardTitleStyle,
            color = MaterialTheme.colors.inverse,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The ColumnScope receiver goes unused, and the dialog is called with no arguments.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        SurpriseElementMoreInfoDialog()
    }
}
