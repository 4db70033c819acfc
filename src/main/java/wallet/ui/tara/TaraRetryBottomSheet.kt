/*
 * Gives the Tara wallet a retry-flavoured error sheet by reusing the shared ErrorBottomSheet with
 * a retry label on its action button, and previews it inside the old passenger preview theme.
 */
package wallet.ui.tara

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ralrivan.ErrorBottomSheet
import app.resource.Idle
import app.resource.Resource
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import taxi.tap30.wallet.external.R

/**
 * Without a resource the sheet starts in Idle; retry and cancel presses go straight to the
 * caller's callbacks.
 */
@Composable
fun TaraErrorBottomSheet(
    resource: Resource<Unit> = Idle,
    titleText: String,
    onRetryButtonPressed: () -> Unit,
    onCancelButtonPressed: () -> Unit
) {
    ErrorBottomSheet(
        titleText = titleText,
        actionButtonText = stringResource(id = R.string.tara_retry),
        onActionButtonPressed = onRetryButtonPressed,
        resource = resource,
        onCancel = onCancelButtonPressed
    )
}

@Composable
fun TaraErrorBottomSheetPreview() {
    // The preview needs LocalNavigation passed in so the themed content can resolve navigation.
    PassengerOldPreviewTheme(
        localNavigation = LocalNavigation,
        content = TaraRetrySheetSingletons.retrySheetLambda
    )
}
