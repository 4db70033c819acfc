/*
 * Registers a bottom-sheet destination that reads an error message from its back-stack entry's
 * arguments and shows it as the title of an ErrorBottomSheet.
 */
package bnplerror

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.ralrivan.ErrorBottomSheet
import bnpl.navigation.BnplRoute
import com.google.accompanist.navigation.material.bottomSheet
import taxi.tap30.passenger.feature.bnpl.R

/**
 * The pay-later error sheet: shows the message carried in its route and closes with [onDismiss].
 */
fun NavGraphBuilder.redesignedErrorRoute(onDismiss: () -> Unit) {
    bottomSheet(BnplRoute.ErrorBottomSheet.navigationName()) { entry ->
        val message = entry.arguments?.let { BnplRoute.ErrorBottomSheet.getErrorMessage(it) }.orEmpty()
        // The OK button and cancelling both call onDismiss; with no arguments or no message, the
        // title is an empty string.
        ErrorBottomSheet(
            titleText = message,
            actionButtonText = stringResource(R.string.ok),
            onActionButtonPressed = onDismiss,
            onCancel = onDismiss,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}
