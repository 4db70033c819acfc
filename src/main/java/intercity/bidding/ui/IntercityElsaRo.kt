/*
 * Draws an intercity bid proposal card and a pill-shaped suggestions button with Compose. The card
 * layers a gradient backdrop and a close icon over a centered column: driver profile, title,
 * description, price row, bid info, then an accept/reject row. Every value shown comes from one
 * IntercityBidUIModel, and every tap is passed out through the caller's lambdas, so neither
 * composable keeps state of its own. The suggestions button wraps GalrotixButton with a fixed
 * large size and a fixed enabled state.
 */
package intercity.bidding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.designsystem.extension.localized
import app.intercity.bid.IntercityBidUIModel
import app.architecture.StringResource
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.button.getIconSize
import taxi.tap30.passenger.feature.findingdriver.R

/**
 * buttonState reaches only the accept button, so close and reject stay tappable whatever state is
 * passed. onExpired is never called here; it is only forwarded to the accept button.
 */
@Composable
fun IntercityElsaRoContent(
    data: IntercityBidUIModel,
    buttonState: ButtonState = ButtonState.Enabled,
    onCloseClick: () -> Unit,
    onRejectClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onExpired: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Brush.linearGradient spaces three colors evenly and runs diagonally from the top-left
        // toward the bottom-right by default. Because the last two stops are the same color,
        // blue100 fades into the background over the first half, and the second half is plain
        // background.
        val gradient = Brush.linearGradient(
            colors = listOf(
                ColorPalette.blue100,
                GalrotixTheme.colors.surface.background,
                GalrotixTheme.colors.surface.background
            )
        )
        // clip comes before background so the gradient is cut to the round16 corners. Swapping the
        // two would paint square corners outside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .background(gradient),
            contentAlignment = Alignment.TopStart
        ) {
            // zIndex(1f) keeps the icon above the full-width Column, which is declared later and
            // would otherwise be drawn over it and catch its taps. clickable comes after padding,
            // so only the icon itself is tappable, not its 16dp margin.
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .zIndex(1f)
                    .clickable(onClick = onCloseClick),
                tint = GalrotixTheme.colors.content.primary
            )
            // The 24dp top padding plus the 16dp horizontal padding keep the centered content off
            // the card edges and below the close icon row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // پروفایل + امتیاز
                IntercityBiddingDriverProfile(
                    profilePictureUrl = data.driverProfilePictureUrl,
                    progress = data.driverNps,
                )

                // Adds a fixed 16dp gap between the profile and the title.
                Spacer(modifier = Modifier.height(16.dp))

                // تیتر + دسکریپشن
                Text(
                    text = data.proposalTitle,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = GalrotixTheme.typography.headline.small,
                    textAlign = TextAlign.Center
                )

                // Secondary color and medium body style set the description apart from the
                // headline above it.
                Text(
                    text = data.proposalDescription,
                    style = GalrotixTheme.typography.body.medium,
                    textAlign = TextAlign.Center,
                    color = GalrotixTheme.colors.content.secondary
                )

                // قیمت
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // Only the raw value of priceDiffPercentage is passed; the badge decides how
                    // to present it.
                    IntercityBidPriceDiffBadge(
                        percentageText = data.priceDiffPercentage.value,
                    )

                    // A Spacer with only end padding takes that padding as its width, giving an
                    // 8dp gap between badge and price.
                    Spacer(modifier = Modifier.padding(end = 8.dp))

                    // localized() is applied to the price before display.
                    Text(
                        text = data.price.localized(),
                        style = GalrotixTheme.typography.label.large,
                        color = GalrotixTheme.colors.content.primary,
                    )

                    // Adds a 4dp gap that keeps the currency close to the number it qualifies.
                    Spacer(modifier = Modifier.padding(end = 4.dp))

                    // The currency is set in a smaller, tertiary-colored label beside the price.
                    Text(
                        text = data.currency.value,
                        style = GalrotixTheme.typography.label.xSmall,
                        color = GalrotixTheme.colors.content.tertiary,
                    )
                }

                // Receives the whole model, not selected fields.
                IntercityBidInfo(bid = data)

                // دکمه‌ها
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                ) {
                    // Weights 3 to 1 split the row width left after the 12dp gap. For example,
                    // with 300dp left, accept gets 225dp and reject gets 75dp.
                    IntercityBidAcceptButton(
                        acceptButtonState = buttonState,
                        modifier = Modifier.weight(3f),
                        style = CardKind.Proposal,
                        startTimeMill = data.proposalStartedAt,
                        duration = data.reviewingTime,
                        onAcceptClick = onAcceptClick,
                        onExpired = onExpired,
                    )
                    // The delete icon's tint follows the system theme: red200 when dark, red500
                    // when light.
                    TextButton(
                        onClick = onRejectClick,
                        content = {
                            Icon(
                                modifier = Modifier.height(getIconSize(ImageSize.Large)),
                                imageVector = GalrotixTheme.icons.filled.delete,
                                contentDescription = "",
                                tint = if (isSystemInDarkTheme()) ColorPalette.red200
                                else ColorPalette.red500
                            )
                        },
                        modifier = Modifier.weight(1f),
                        shape = GalrotixTheme.shapes.pill
                    )
                }
            }
        }
    }
}

/**
 * Renders a full-width pill button whose title comes from the StringResource value, localized,
 * with a trailing chevron.
 */
@Composable
fun IntercityBidSuggestionsButton(
    title: StringResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Elevated
) {
    // The caller's modifier sizes this outer Box, while the inner button always fills that width.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // state is fixed to Enabled, so the button accepts taps whenever it is shown. Its padding
        // is 12dp at the sides and top, with none at the bottom.
        GalrotixButton(
            type = type,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = title.value.localized(),
                iconContent = ButtonIcon.ButtonIconVector(
                    GalrotixTheme.icons.outlined.chevronRight
                )
            ),
            onClick = onClick,
            state = ButtonState.Enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp)
        )
    }
}
