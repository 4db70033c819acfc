/*
 * Draws one ride-history row: a date title, the last destination and a price or cancellation line,
 * with a service icon on the left and a more-options icon on the right. All three texts go into a
 * single TextFrameContent.TitleWithTwoDescriptions passed to GalrotixSelectorRow.
 */
package ridehistory.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.android.ext.toLocalDateTime
import app.datetime.format.toCurrentDateRelatedDateTimeFormat
import app.ride.uimodel.RideStatus2
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * The whole row calls onClick, while onMoreOptionsClick is wired only to the trailing icon.
 * isEnabled is passed through as the row's enabled flag, and isSelected is always false.
 */
@Composable
internal fun RideListItem(
    timestamp: Long,
    lastDestination: String,
    rideStatus: RideStatus2,
    iconUrl: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onMoreOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The formatted date is cached with timestamp as the only key, so it is recomputed when
    // timestamp changes but not when context changes.
    val dateToShow = remember(timestamp) {
        timestamp.toLocalDateTime().toCurrentDateRelatedDateTimeFormat(context)
    }
    // The title uses the primary content colour, and both descriptions use the tertiary one.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.TitleWithTwoDescriptions(
            title = TextFrameContent.Text(
                text = dateToShow,
                color = GalrotixTheme.colors.content.primary
            ),
            firstDescription = TextFrameContent.Text(
                text = lastDestination,
                color = GalrotixTheme.colors.content.tertiary
            ),
            secondDescription = TextFrameContent.Text(
                text = when (rideStatus) {
                    is RideStatus2.Finished -> {
                        // The localized price and the R.string.toman_only text fill the two
                        // arguments of the R.string.price_with_currency format string.
                        stringResource(
                            R.string.price_with_currency,
                            rideStatus.price.localized(true),
                            stringResource(R.string.toman_only)
                        )
                    }

                    // Cancelled is matched by equality without "is", so it is a single object
                    // carrying no price. Only the cancelled label is shown for it.
                    RideStatus2.Cancelled -> {
                        stringResource(R.string.cancelled)
                    }
                },
                color = GalrotixTheme.colors.content.tertiary
            )
        ),
        onClick = onClick,
        modifier = modifier,
        leadingContent = RowLeadingContent.Service(
            serviceImage = iconUrl,
            isRound = false
        ),
        trailingContent = SelectorRowTrailingContent.Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.moreVertical),
            tint = GalrotixTheme.colors.content.primary,
            onClick = onMoreOptionsClick
        ),
        enabled = isEnabled,
        isSelected = false,
        textFrameType = TextFrameType.Standard,
    )
}
