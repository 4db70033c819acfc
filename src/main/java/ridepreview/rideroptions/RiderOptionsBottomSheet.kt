/*
 * Shows the options sheet for one rider: a header row with the rider's name, formatted phone
 * number and a close button, a full-width divider, a delete row in the negative color, then bottom
 * spacing. RiderOptionsBottomSheet only stacks RiderInfoRow and DeleteRiderRow in a column and
 * hands each its callback. No state is kept here, so every tap goes straight to the caller's
 * lambdas. The preview function wraps the sheet in the preview theme with a sample rider and a
 * fixed height.
 */
package ridepreview.rideroptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toPrettyMobileFormat
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import compose.extension.localized
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun RiderOptionsBottomSheet(
    rider: Rider,
    onDeleteClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so a height passed in (as the preview passes
    // 169.dp) limits the sheet while the width still fills its parent; children are stacked from
    // the top-start corner.
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RiderInfoRow(
            rider = rider,
            onClose = onDismissClick,
        )
        // Turning off both paddings lets the divider run edge to edge between the header and the
        // delete action.
        GalrotixDivider(DividerType.Medium(verticalPadding = false, horizontalPadding = false))
        DeleteRiderRow(onDeleteClick = onDeleteClick)
        // The spacer keeps the delete row away from the bottom edge of the sheet.
        GalrotixSpacer(SpacerSize.Type24)
    }
}

@Composable
fun RiderOptionsBottomSheetPreview() {
    PassengerPreviewTheme {
        // The id is left empty because neither row displays it; only the name and the phone number
        // are shown.
        val rider = Rider(
            id = "",
            fullName = "نام نمونه",
            phoneNumber = "09120000000"
        )
        RiderOptionsBottomSheet(rider = rider, onDeleteClick = {}, onDismissClick = {}, modifier = Modifier.height(169.dp))
    }
}

@Composable
fun DeleteRiderRow(
    onDeleteClick: () -> Unit
) {
    // The icon tint and the title color both use the negative content color, so the whole row
    // reads as a destructive action.
    val icon = RowLeadingContent.Icon.withDefaults(
        icon = GalrotixTheme.icons.filled.deleteAlt,
        tint = GalrotixTheme.colors.content.negative,
    )
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.delete),
            color = GalrotixTheme.colors.content.negative
        ),
        onClick = onDeleteClick,
        leadingContent = icon,
        textFrameType = TextFrameType.Standard,
    )
}


@Composable
fun RiderInfoRow(
    rider: Rider,
    onClose: () -> Unit
) {
    val icon = RowLeadingContent.IconWithBackground.withDefaults(
        icon = GalrotixTheme.icons.filled.person,
        tint = GalrotixTheme.colors.content.primary,
        backgroundColor = GalrotixTheme.colors.surface.secondary
    )
    // The phone number is formatted first and then localized, so localization applies to the final
    // display text rather than to the raw digits.
    val content = TextFrameContent.TitleAndDescription(
        title = rider.fullName.localized(),
        description = rider.phoneNumber.toPrettyMobileFormat().localized()
    )
    // A small ghost circular button that calls onClose; its content description comes from
    // resources, so screen readers announce the button.
    val trailingContent = ActionRowTrailingContent.CircularIcon(
        options = ActionRowTrailingContent.IconButtonOptions(
            icon = GalrotixTheme.icons.outlined.cross,
            buttonType = ButtonType.Ghost,
            buttonSize = ImageSize.Small,
            onClick = onClose,
            contentDescription = stringResource(R.string.close_content_description)
        )
    )

    GalrotixActionRow(
        leadingContent = icon,
        textFrameContent = content,
        trailingContent = trailingContent,
        textFrameType = TextFrameType.Standard,
    )
}
