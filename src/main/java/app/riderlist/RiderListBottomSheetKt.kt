/*
 * Renders a bottom sheet for choosing who a ride is for. Under a titled header it shows a fixed
 * taker row, one row per rider, an optional add-rider row and a closing divider. The caller owns
 * the selection state: the sheet only reads selectedRiderId and reports taps through callbacks, so
 * the highlighted row changes only after the caller passes a new id. A null id marks the taker row
 * as selected. A non-null id selects every rider whose id equals it, and if none matches, no row
 * shows as selected. The taker and rider rows share the Boolean-to-CheckState helper to drive
 * their radio buttons.
 */
package app.riderlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.designsystem.radio.CheckState
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.view.util.isNull
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.feature.ridepreview.R

/**
 * This composable holds no state of its own. onRiderSelected receives null for the taker and the
 * tapped Rider otherwise, so a caller can store rider?.id straight back into selectedRiderId to
 * move the selection.
 */
@Composable
fun RiderListBottomSheet(
    riderList: ImmutableList<Rider>,
    selectedRiderId: String?,
    showAddRider: Boolean,
    onRiderSelected: (Rider?) -> Unit,
    onRiderOptionsClick: (Rider) -> Unit,
    onAddRiderClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Height is capped at 430 dp, so a long rider list scrolls inside the LazyColumn instead of
    // growing the sheet. With fewer rows, the column wraps its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 430.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header sits outside the LazyColumn, so it stays in place while the rows scroll
        // beneath it.
        HeaderSection(onDismissClick = onDismissClick)

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // first item is always the taker; a null selected id means the taker is selected
            item {
                // Tapping reports null rather than a Rider, which matches the null id that marks
                // this row as selected.
                TakerItem(
                    selected = selectedRiderId.isNull(),
                    onClick = { onRiderSelected(null) },
                )
            }

            // Each rider row compares its own id with selectedRiderId. For example, with id "3" in
            // the scroll preview only the third rider is checked, and duplicate ids would check
            // every matching row. No keys are passed, so Compose keys these items by position.
            items(
                items = riderList,
            ) { rider ->
                RiderItem(
                    rider = rider,
                    selected = selectedRiderId == rider.id,
                    onOptionsClick = onRiderOptionsClick,
                    onClick = onRiderSelected,
                )
            }

            // When shown, the add row follows the riders, so it is always the last tappable row in
            // the list.
            if (showAddRider) {
                item {
                    AddRiderItem(
                        onClick = onAddRiderClick,
                    )
                }
            }

            // The divider is a list item, so it scrolls with the rows and comes into view only at
            // the end of the list.
            item {
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun HeaderSection(
    onDismissClick: () -> Unit,
) {
    // The title comes from a string resource, and the header's dismiss button forwards to
    // onDismissClick.
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(
            title = stringResource(R.string.rfo_rider_list_bottom_sheet_title),
            hasGrabber = false,
        ),
        onDismissButtonClicked = onDismissClick,
    )
}

/**
 * A row click and a radio change both call the same onClick, so either tap produces the same null
 * selection report.
 */
@Composable
private fun TakerItem(
    selected: Boolean,
    onClick: () -> Unit,
) {
    // mergeDescendants makes accessibility treat the whole row as one node that carries the
    // selected flag.
    GalrotixSelectorRow(
        modifier = Modifier.semantics(mergeDescendants = true) {
            this.selected = selected
        },
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.rfo_taker_title),
            color = GalrotixTheme.colors.content.primary,
        ),
        leadingContent = RowLeadingContent.RadioButton(
            enabled = true,
            state = selected.toCheckState(),
            onCheckedChanged = { checked ->
                onClick()
            },
        ),
        textFrameType = TextFrameType.Standard,
        onClick = onClick,
    )
}

/**
 * A row tap and a radio change both call onClick(rider). The trailing options icon calls
 * onOptionsClick(rider) instead, so opening options does not itself report a selection.
 */
@Composable
private fun RiderItem(
    rider: Rider,
    selected: Boolean,
    onOptionsClick: (Rider) -> Unit,
    onClick: (Rider) -> Unit,
) {
    GalrotixActionRow(
        modifier = Modifier.semantics(mergeDescendants = true) {
            this.selected = selected
        },
        textFrameContent = TextFrameContent.JustTitle(
            title = rider.fullName,
            color = GalrotixTheme.colors.content.primary,
        ),
        leadingContent = RowLeadingContent.RadioButton(
            enabled = true,
            state = selected.toCheckState(),
            onCheckedChanged = { _ ->
                onClick(rider)
            },
        ),
        trailingContent = ActionRowTrailingContent.CircularIcon(
            options = ActionRowTrailingContent.IconButtonOptions(
                icon = GalrotixTheme.icons.outlined.moreHorizontal,
                buttonType = ButtonType.Naked,
                buttonSize = ImageSize.Medium,
                onClick = { onOptionsClick(rider) },
                contentDescription = stringResource(R.string.content_description_options),
            ),
        ),
        isEnabled = true,
        textFrameType = TextFrameType.Standard,
        onClick = { onClick(rider) },
    )
}

/**
 * This row has a plus icon instead of a radio button and sets no selected semantics. A tap only
 * calls onClick.
 */
@Composable
private fun AddRiderItem(
    onClick: () -> Unit,
) {
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.rfo_add_rider_title),
            color = GalrotixTheme.colors.content.primary,
        ),
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.outlined.plus,
            tint = GalrotixTheme.colors.content.secondary,
        ),
        textFrameType = TextFrameType.Standard,
        onClick = onClick,
    )
}

/**
 * Maps the selection flag to a radio state, true to Checked and false to UnChecked, for the taker
 * and rider rows.
 */
private fun Boolean.toCheckState(): CheckState = if (this) {
    CheckState.Checked
} else {
    CheckState.UnChecked
}

/**
 * One rider is selected by id "1", so the taker row renders unchecked and the single rider row
 * renders checked.
 */
@Preview
@Composable
private fun RiderListBottomSheetPreview() {
    PassengerPreviewTheme {
        RiderListBottomSheet(
            riderList = persistentListOf(
                Rider(
                    id = "1",
                    fullName = "Sample Rider",
                    phoneNumber = "09000000000",
                ),
            ),
            selectedRiderId = "1",
            showAddRider = true,
            onRiderSelected = {},
            onRiderOptionsClick = {},
            onAddRiderClick = {},
            onDismissClick = {},
        )
    }
}

/**
 * Four riders plus the taker, add and divider rows put the list against the 430 dp cap so it can
 * scroll. Id "3" selects the third rider.
 */
@Preview
@Composable
private fun RiderListBottomSheetWithScrollPreview() {
    PassengerPreviewTheme {
        RiderListBottomSheet(
            riderList = persistentListOf(
                Rider(
                    id = "1",
                    fullName = "Rider 1",
                    phoneNumber = "09000000000",
                ),
                Rider(
                    id = "2",
                    fullName = "Rider 2",
                    phoneNumber = "09000000001",
                ),
                Rider(
                    id = "3",
                    fullName = "Rider 3",
                    phoneNumber = "09000000002",
                ),
                Rider(
                    id = "4",
                    fullName = "Rider 4",
                    phoneNumber = "09000000003",
                ),
            ),
            selectedRiderId = "3",
            showAddRider = true,
            onRiderSelected = {},
            onRiderOptionsClick = {},
            onAddRiderClick = {},
            onDismissClick = {},
        )
    }
}
