package pricelock.ui.center

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.subscription.Subscription
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import pricelock.preview.PriceLockCard
import taxi.tap30.passenger.feature.pricelock.R

/**
 * One price lock in a list: its card (read only; a tap anywhere on it opens the lock) and one
 * action under it. An expired lock offers to lock the route again; a running one offers to
 * request a ride on it.
 */
@Composable
fun SubscriptionCard(
    subscription: Subscription,
    onClick: () -> Unit,
    onTrackTrip: () -> Unit,
    onRenewalRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isExpired = subscription.getFormattedTimeRange().isExpired
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        PriceLockCard(
            subscription = subscription,
            readOnly = true,
            onOriginClick = onClick,
            onDestinationClick = onClick,
            onTimeframeClick = onClick,
        )
        GalrotixSpacer(SpacerSize.Type8)
        GalrotixButton(
            type = if (isExpired) ButtonType.Primary else ButtonType.Ghost,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = stringResource(
                    if (isExpired) R.string.price_lock_button_title else R.string.price_lock_subscription_request_sollafen
                ),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = if (isExpired) onRenewalRequest else onTrackTrip,
            state = ButtonState.Enabled,
        )
    }
}
