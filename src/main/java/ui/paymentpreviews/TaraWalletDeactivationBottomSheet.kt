/*
 * Shows the confirmation sheet for deactivating the Tara wallet by passing localized title,
 * message and button text to the shared ErrorBottomSheet. An internal preview renders it in the
 * Idle state with empty callbacks.
 */
package ui.paymentpreviews

import app.resource.Idle
import app.resource.Resource
import app.ralrivan.ErrorBottomSheet
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import taxi.tap30.wallet.external.R

@Composable
internal fun TaraWalletDeactivationBottomSheetPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TaraWalletDeactivationBottomSheet(
            data = Idle,
            onDeactivatePressed = { },
            onCancelPressed = {},
        )
    }
}

@Composable
fun TaraWalletDeactivationBottomSheet(
    data: Resource<Unit>,
    onDeactivatePressed: () -> Unit,
    onCancelPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any loading or failure that ErrorBottomSheet shows comes from data, which is forwarded
    // unchanged. The deactivate press goes to the action button and the cancel press goes to
    // onCancel.
    ErrorBottomSheet(
        titleText = stringResource(id = R.string.deactivate_tara),
        subtitle = stringResource(R.string.tara_wallet_cancelation_message),
        actionButtonText = stringResource(R.string.deactivate),
        modifier = modifier,
        resource = data,
        onActionButtonPressed = onDeactivatePressed,
        onCancel = onCancelPressed
    )
}
