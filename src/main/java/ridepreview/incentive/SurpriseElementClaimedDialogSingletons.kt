/*
 * Holds two composable lambdas, each built once as a val of an object. The first shows the
 * understand string in the cardTitle style and the inverse color. The second renders
 * SurpriseElementClaimedDialog as column-scoped content.
 */
package ridepreview.incentive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.cardTitle
import app.ui.theme.inverse
import taxi.tap30.passenger.feature.ridepreview.R

internal object SurpriseElementClaimedDialogSingletons {
    /**
     * The text is looked up with stringResource during composition, so it follows the current
     * locale and configuration.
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
        )
    }

    /**
     * The ColumnScope receiver goes unused, but it lets this lambda fill slots that expect
     * column-scoped content.
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        SurpriseElementClaimedDialog()
    }
}
