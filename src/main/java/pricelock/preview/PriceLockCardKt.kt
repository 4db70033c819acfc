/*
 * Draws the price-lock preview card from an optional subscription. The header shows the locked
 * price in thousands beside an illustration, followed by origin, destination and timeframe rows.
 * Everything sits inside PriceLockTileCard, whose bottom text is the remaining-time and max-credit
 * subtitle. PriceLockCard passes each row's callback to the private PreviewInfoRow, which adds the
 * click handler and chevron only when readOnly is false. With no subscription the card still
 * draws: an empty subtitle, 0 as the price, empty locations and a timeframe formatted from 0.
 */
package pricelock.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.subscription.Subscription
import app.theme2.GalrotixTheme
import app.util.orZero
import compose.extension.localized
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import pricelock.util.formatPrice
import pricelock.util.formatTimeRange
import pricelock.util.getRemainingTimeText
import taxi.tap30.passenger.feature.pricelock.R

/**
 * Only onTimeframeClick is required. The location callbacks default to no-ops, and readOnly
 * defaults to false, so all three rows are clickable unless the caller says otherwise.
 */
@Composable
internal fun PriceLockCard(
    subscription: Subscription? = null,
    readOnly: Boolean = false,
    onOriginClick: () -> Unit = {},
    onDestinationClick: () -> Unit = {},
    onTimeframeClick: () -> Unit
) {
    // The subtitle is built only when the subscription has a max credit; otherwise an empty string
    // is passed to the tile card.
    val cardSubtitle = if (subscription?.maxCredit != null) {
        // The resource gets its arguments in order: first the remaining-time text, then the
        // formatted max credit.
        stringResource(
            R.string.price_lock_preview_days_until_ceiling,
            getRemainingTimeText(subscription),
            formatPrice(subscription?.maxCredit ?: 0L)
        )
    } else ""
    // The lambda becomes the content of the tile card's inner column, which uses 16dp spacedBy.
    // Only one Column is passed here, so that spacing never falls between these rows.
    PriceLockTileCard(bottomText = cardSubtitle) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the price stack at the start and the illustration at the end,
            // whatever the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.price_lock_preview_price_ceiling),
                        style = GalrotixTheme.typography.label.xSmall,
                        color = GalrotixTheme.colors.content.primary
                    )
                    // Keeps the 4dp gap that PriceLockCardShimmer uses between its two header
                    // blocks, so the placeholder lines up with the real card.
                    GalrotixSpacer(SpacerSize.Type4)
                    // The price and its trailing label are centred on each other vertically, with
                    // a fixed 4dp gap between them.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the locked price in thousands: 125000 shows as 125. With no
                        // subscription or no locked price it shows 0.
                        Text(
                            text = ((subscription?.lockedPrice ?: 0L) / 1000).localized(),
                            style = GalrotixTheme.typography.headline.large,
                            color = GalrotixTheme.colors.content.primary
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = stringResource(id = R.string.price_lock_preview_and_less),
                            style = GalrotixTheme.typography.label.large,
                            color = GalrotixTheme.colors.content.primary
                        )
                    }
                }
                // The fixed 112 by 76 dp size matches the trailing shimmer block in
                // PriceLockCardShimmer. The null contentDescription marks the image as decorative.
                Image(
                    painter = painterResource(R.drawable.ic_price_lock_preview),
                    contentDescription = null,
                    modifier = Modifier.size(112.dp, 76.dp)
                )
            }
            // The 6dp gap between the header and the first row is the same as in the shimmer
            // layout.
            Spacer(modifier = Modifier.size(6.dp))
            // The thickness in dp shared by both dividers below, so changing it changes both lines
            // at once.
            val locationDivider = 1
            // Falls back from an empty or null title to the local address, then to an empty string
            // when neither exists.
            PreviewInfoRow(
                label = stringResource(R.string.price_lock_location_origin),
                value = subscription?.origin?.title?.takeIf { it.isNotEmpty() }
                    ?: subscription?.origin?.localAddress ?: "",
                isClickable = !readOnly,
                onClick = onOriginClick
            )
            // 1dp divider between rows, inset by padding8 on each side.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8)
                    .height(locationDivider.dp)
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.border.secondary)
            )
            // Uses the same fallback as the origin row: an empty or null title gives way to
            // localAddress, and then to an empty string.
            PreviewInfoRow(
                label = stringResource(R.string.price_lock_location_destination),
                value = subscription?.destination?.title?.takeIf { it.isNotEmpty() }
                    ?: subscription?.destination?.localAddress ?: "",
                isClickable = !readOnly,
                onClick = onDestinationClick
            )
            // The second and last divider, between destination and timeframe. It is built the same
            // way as the first.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8)
                    .height(locationDivider.dp)
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.border.secondary)
            )
            // Like the location rows, this row is clickable and shows the chevron only when
            // readOnly is not set. A null start hour is formatted as 0.
            PreviewInfoRow(
                label = stringResource(R.string.price_lock_preview_timeframe),
                value = formatTimeRange(subscription?.startHour ?: 0f),
                isClickable = !readOnly,
                onClick = onTimeframeClick
            )
            // Takes any leftover height in the column, keeping the rows packed at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// ─── Helper Composables ──────────────────────────────────────────────────────

@Composable
private fun PreviewInfoRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    isClickable: Boolean = true,
    onClick: () -> Unit
) {
    // Because clickable comes before padding in the chain, the tap target and its ripple also
    // cover the 16dp and 12dp padding around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isClickable) {
                    // When the row is not clickable, then() receives the empty Modifier, so the
                    // chain continues unchanged and the row takes no taps.
                    Modifier.clickable(onClick = onClick)
                } else Modifier
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text column all the width the chevron leaves, so a long value is
        // ellipsized instead of pushing the chevron out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label uses the secondary colour and the smaller body style, so it reads as a
            // caption above the value.
            Text(
                text = label,
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.secondary
            )
            GalrotixSpacer(SpacerSize.Type4)
            // The value is limited to one line. Together with the weighted column, this keeps long
            // addresses from wrapping or pushing out the chevron.
            Text(
                text = value,
                style = GalrotixTheme.typography.label.medium,
                color = GalrotixTheme.colors.content.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The chevron appears only on clickable rows, so read-only rows show no tap hint.
        if (isClickable) {
            // The 20dp size matches the trailing block in EditableInfoRowShimmer. The icon is
            // decorative, so it has no content description.
            Icon(
                imageVector = GalrotixTheme.icons.outlined.chevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = GalrotixTheme.colors.content.tertiary
            )
        }
    }
}
