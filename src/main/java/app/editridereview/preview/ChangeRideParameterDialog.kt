/*
 * Renders the body of a dialog that asks the passenger to accept or reject a changed ride
 * parameter. It stacks a title, a map preview, the new address, an old-versus-new price card, an
 * optional discount-loss notice and a reject/accept button row. Every value comes from the caller.
 * The composable keeps no state and reports taps only through the two click callbacks. A preview
 * function renders it with sample values.
 */
package app.editridereview.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.consent.DiscountLossWarningUiModel
import app.ui.components2.DestinationPreviewMap
import app.ui.components2.NewAddressDetail
import app.ui.components2.NewPriceCard
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarItem.ExtendedActionBarItem
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import designsystem.components.GalrotixNotice
import app.architecture.StringResource.Text as TextStringResource
import app.designsystem.extension.AnnotatedStringResource.FromStringResource

/**
 * Callers own the button states, so they can change either button's state while a request runs.
 */
@Composable
fun ChangeRideParameter(
    title: String,
    mapImage: String,
    mapPinText: String,
    changeLabel: String,
    address: String,
    oldPrice: Long,
    newPrice: Long,
    acceptLabel: String,
    rejectLabel: String,
    acceptButtonState: ButtonState,
    rejectButtonState: ButtonState,
    discountLossWarning: DiscountLossWarningUiModel?,
    onAcceptClick: () -> Unit,
    onRejectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it. Children are centred
    // horizontally, which matters for any child narrower than the column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tags on the title and both buttons are the handles UI tests use to find these
        // nodes. Any test looking them up must use the same strings.
        Text(
            modifier =
                Modifier
                    .padding(vertical = GalrotixTheme.paddings.padding16, horizontal = 0.dp)
                    .testTag("RideParameterChangeDialogTitle"),
            text = title,
            style = GalrotixTheme.typography.headline.xSmall,
            color = GalrotixTheme.colors.content.primary,
        )

        // Padding is applied before aspectRatio, so the 2:1 ratio uses the width left after
        // padding. For example, a 360dp column minus 8dp on each side gives a 344dp-wide,
        // 172dp-tall map.
        DestinationPreviewMap(
            mapImage = mapImage,
            mapPinText = mapPinText,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding8,
                        vertical = 0.dp,
                    ).aspectRatio(2f),
        )
        Spacer(Modifier.size(GalrotixTheme.paddings.padding12))

        NewAddressDetail(
            changeLabel = changeLabel,
            address = address,
            modifier =
                Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = 0.dp,
                ),
        )
        Spacer(Modifier.size(GalrotixTheme.paddings.padding8))

        // Both prices are passed through unchanged. This composable does no comparison, so the
        // card is shown even when the two values are equal.
        NewPriceCard(
            oldPrice = oldPrice,
            newPrice = newPrice,
            modifier =
                Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding8,
                ),
        )

        // The notice appears only when a warning model is supplied. It has no spacer of its own,
        // so without it the 12dp spacer follows the price card directly. The warning text is
        // wrapped as a text string resource and then as an annotated resource, because description
        // takes that type while title takes the raw value.
        if (discountLossWarning != null) {
            GalrotixNotice(
                state = NoticeState.Warning,
                priority = Priority.Low,
                content = ExtendedActionBarItem(
                    title = discountLossWarning.discountChangeTitle,
                    icon = LeadingIcon.Default,
                    null,
                    description = FromStringResource(TextStringResource(discountLossWarning.discountChangeText)),
                )
            )
        }

        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))

        // The reject button keeps its content width. The accept button's fillMaxWidth then takes
        // whatever row width remains after the 12dp gap.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier =
            Modifier.padding(horizontal = GalrotixTheme.paddings.padding16, vertical = 0.dp),
        ) {
            GalrotixButton(
                type = ButtonType.Destructive,
                size = ImageSize.Large,
                content = ButtonContent.Pill(rejectLabel),
                modifier = Modifier.testTag("RideParameterChangeDialogRejectButton"),
                state = rejectButtonState,
                onClick = onRejectClick,
            )
            Spacer(Modifier.width(GalrotixTheme.paddings.padding12))
            GalrotixButton(
                type = ButtonType.Primary,
                size = ImageSize.Large,
                content = ButtonContent.Pill(acceptLabel),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("RideParameterChangeDialogAcceptButton"),
                state = acceptButtonState,
                onClick = onAcceptClick,
            )
        }
        // Adds bottom space below the buttons, matching the 12dp gap above them.
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))
    }
}

/**
 * The sample raises the price from 100_000 to 120_000 so the card shows an increase. It uses an
 * empty map image and leaves the warning null, so the notice branch is not rendered here.
 */
@Composable
fun ChangeRideParameterPreview() =
    PassengerPreviewTheme {
        ChangeRideParameter(
            title = "Change destination",
            mapImage = "",
            mapPinText = "Destination",
            changeLabel = "New destination",
            address = "Sample street",
            oldPrice = 100_000L,
            newPrice = 120_000L,
            acceptLabel = "Accept",
            rejectLabel = "Reject",
            acceptButtonState = ButtonState.Enabled,
            rejectButtonState = ButtonState.Enabled,
            discountLossWarning = null,
            onAcceptClick = {},
            onRejectClick = {},
        )
    }
