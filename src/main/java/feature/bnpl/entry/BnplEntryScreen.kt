/*
 * Turns a Destination<Boolean> into an entry screen that is either a spinner or an error with
 * retry. A loaded value is never shown; it is passed to onReady once per distinct value, and the
 * spinner stays up meanwhile. System back goes to onBack in every state.
 */
package feature.bnpl.entry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme
import designsystem.components.LoadingProgressIndicator
import map.state.Loadable as Destination
import map.state.Failed as ErrorDestination
import map.state.Loaded as LoadedState
import taxi.tap30.passenger.feature.bnpl.R
import taxi.tap30.passenger.compose.designsystem.R as DesignR
import designsystem.button.ButtonContent
import designsystem.button.ImageSize as ButtonSize
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton

@Composable
internal fun BnplEntryScreen(
    destination: Destination<Boolean>,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onReady: (hasPanel: Boolean) -> Unit
) {
    // Back is intercepted in every branch, so the system default never runs while this screen is
    // composed.
    BackHandler(onBack = onBack)

    when (destination) {
        is LoadedState -> {
            val voiPermission = destination.data
            // Keyed on voiPermission, so recomposing with the same value does not call onReady
            // again, while a change such as true to false relaunches it.
            LaunchedEffect(voiPermission) {
                onReady(destination.data)
            }
            // The spinner stays after onReady, so the caller can leave this screen without a blank
            // frame.
            BnplEntryLoading()
        }

        is ErrorDestination -> {
            // A null title becomes an empty string, which BnplEntryError reads as no detail text.
            val errorTitle = destination.title
            BnplEntryError(
                errorMessage = errorTitle ?: "",
                onRetry = onRetry
            )
        }

        else -> {
            // Any other destination, such as one still loading, shows the same spinner.
            BnplEntryLoading()
        }
    }
}

@Composable
private fun BnplEntryError(errorMessage: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.paddings.padding16),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.bnpl_error_modal_title),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.headline.small
        )
        // Skipping an empty message avoids a blank line with its top padding above the retry
        // button.
        if (errorMessage.isNotEmpty()) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = AppTheme.paddings.padding8),
                color = AppTheme.colors.content.secondary,
                style = AppTheme.typography.body.medium
            )
        }


        GalrotixButton(
            type = ButtonType.Primary,
            size = ButtonSize.Large,
            content = ButtonContent.Pill(stringResource(DesignR.string.retry)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.paddings.padding24),
            onClick = onRetry
        )
    }
}

/**
 * Full-size centered spinner, shared by the loaded branch and the fallback branch.
 */
@Composable
private fun BnplEntryLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingProgressIndicator()
    }
}
