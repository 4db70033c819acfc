/*
 * Renders a penalty's breakdown as bottom-sheet content: a header with a dismiss action, the
 * penalty's policy text, one price row per penalty record, a thin divider and a final row showing
 * the penalty's amount, with prices labelled by the toman string resource. An outer column holds
 * the header, the body and a closing 24-size spacer. An inner column pads only the body by 16
 * horizontally. A preview function renders the sheet with a fixture penalty.
 */
package penaltydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import components.price.PriceSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.feature.bnpl.R

/**
 * The sheet keeps no state of its own and draws everything from the given penalty. Dismissal is
 * left to the caller: onDismissClick is passed straight to the header's dismiss button.
 */
@ExperimentalMaterialApi
@Composable
fun RedesignedPenaltyDetailsBottomSheet(
    penalty: Penalty,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(R.string.penalty_details_bottom_sheet_title),
                hasGrabber = false
            ),
            onDismissButtonClicked = onDismissClick
        )
        // Only this inner column gets horizontal padding, so the header and the bottom spacer,
        // which sit outside it, keep the sheet's full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme2.paddings.padding16, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = penalty.policyText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme2.paddings.padding8),
                color = AppTheme2.colors.content.secondary,
                style = AppTheme2.typography.body.small,
            )
            // Rows follow the order of penalty.records, and each uses the same currency label. If
            // the list is empty, no rows appear and only the policy text, divider and total row
            // remain.
            penalty.records.forEach {
                GalrotixInfoRow(
                    textFrameContent = TextFrameContent.JustDescription(
                        description = it.title,
                    ),
                    trailingContent = InfoRowTrailingContent.Price(
                        price = it.amount,
                        currency = stringResource(R.string.toman_only),
                        priceSize = PriceSize.Small
                    )
                )
            }

            GalrotixDivider(type = DividerType.Thin(horizontalPadding = true, verticalPadding = false), modifier = Modifier.fillMaxWidth())

            // The payable total is read directly from penalty.amount. It is not computed from the
            // record amounts listed above.
            GalrotixInfoRow(
                textFrameContent = TextFrameContent.JustTitle(title = stringResource(R.string.bnpl_to_pay_title)),
                trailingContent = InfoRowTrailingContent.Price(
                    price = penalty.amount,
                    currency = stringResource(R.string.toman_only),
                    priceSize = PriceSize.Small
                )
            )
        }
        GalrotixSpacer(SpacerSize.Type24)
    }
}

/**
 * Uses Penalty.fixture and a no-op dismiss handler inside PassengerPreviewTheme, so the layout can
 * be inspected without real data.
 */
@Composable
fun RedesignedPenaltyDetailsBottomSheetPreview() {
    PassengerPreviewTheme {
        RedesignedPenaltyDetailsBottomSheet(penalty = Penalty.fixture, onDismissClick = {})
    }
}
