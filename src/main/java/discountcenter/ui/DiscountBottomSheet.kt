package discountcenter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.BadgeState
import app.theme2.GalrotixTheme as AppTheme
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount

/**
 * Sheet body for one discount handed over by the caller: its title, description and the badge
 * action of its current state (steps ignored, so a seen discount with a code offers the code).
 * A null discount draws nothing. The action is passed to the caller as its BadgeState.
 */
@Composable
fun DiscountBottomSheet(
    discount: BaseDiscount?,
    onActionClick: (BadgeState) -> Unit,
) {
    if (discount == null) return
    val badge = remember(discount) { mapToViewState(discount, ignoreSteps = true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.paddings.padding16),
    ) {
        Text(text = discount.title, style = AppTheme.typography.headline.medium)
        Text(
            text = discount.description,
            style = AppTheme.typography.body.medium,
            modifier = Modifier.padding(top = AppTheme.paddings.padding8),
        )
        val label = when (badge) {
            is BadgeState.CodeBadge -> badge.code
            else -> badge.text?.let { stringResource(it) }
        }
        if (label != null) {
            TextButton(
                onClick = { onActionClick(badge) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.paddings.padding16),
            ) {
                Text(text = label, style = AppTheme.typography.label.large)
            }
        }
    }
}
