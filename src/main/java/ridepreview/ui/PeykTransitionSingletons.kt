/*
 * Keeps the Peyk transition's composable lambdas as single object-level values, so every caller
 * reuses the same instances instead of building new ones. The two button-label lambdas read their
 * string resource and theme colors and typography only when composed. The content lambda shows
 * PeykTransition with its dismiss and go callbacks bound to the two file-private handlers.
 */
package ridepreview.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.buttonTextPrimary
import app.ui.theme.h1Bold
import taxi.tap30.passenger.feature.ridepreview.R

private fun onSecondClick() {

}

private fun onFirstClick() {

}

// Composable lambdas shared by the Peyk transition, created once instead of on every call.
object PeykTransitionSingletons {
    val cancelButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.h1
        )
    }

    val selectServiceButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.select_service_button_main_page),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h1Bold
        )
    }

    /**
     * Both callbacks are function references to top-level functions, so they capture no caller
     * state.
     */
    val transitionContentLambda: @Composable ColumnScope.() -> Unit = {
        PeykTransition(onDismiss = ::onFirstClick, onGoClick = ::onSecondClick)
    }
}
