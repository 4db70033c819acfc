/*
 * Builds the entrance-picking bottom sheet: EntranceBottomSheet wraps EntranceBottomSheetContent
 * in an enter and exit animation driven by visible, and hands every callback through unchanged.
 * The content is a fixed-height column arranged from the bottom, holding the venue's entrance list
 * topped by a read-only header bar, then a full-width confirm button. Nothing is stored here;
 * header taps, entrance choices and confirmation are only reported upward, so the caller owns the
 * venue and its selection.
 */
package app.ui.entrance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.selectlocation.VenueUiModel
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import bottomsheet.ENTRANCE_BOTTOM_SHEET_HEIGHT
import ridepreview.entrance.EntrancesContent
import ridepreview.entrance.entranceBottomSheetEnterTransition
import ridepreview.entrance.entranceBottomSheetExitTransition
import search2.RideRequestSearchBarTextField

/**
 * AnimatedVisibility keeps the content composed while the exit transition runs, so the sheet
 * animates out showing whatever venue is passed at that time.
 */
@Composable
fun EntranceBottomSheet(
    venue: VenueUiModel?,
    confirmButtonText: String,
    visible: Boolean,
    onEntranceSelected: (Int) -> Unit,
    onConfirmLocationClick: () -> Unit,
    onEntranceHeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = entranceBottomSheetEnterTransition(),
        exit = entranceBottomSheetExitTransition(),
    ) {
        // Arguments are positional, so their order must match the content function's parameter
        // list exactly.
        EntranceBottomSheetContent(
            venue,
            confirmButtonText,
            onEntranceSelected,
            onConfirmLocationClick,
            onEntranceHeaderClick
        )
    }
}

/**
 * Takes no modifier, so the size, clip and background set below always apply.
 */
@Composable
fun EntranceBottomSheetContent(
    venue: VenueUiModel?,
    confirmButtonText: String,
    onEntranceSelected: (Int) -> Unit,
    onConfirmLocationClick: () -> Unit,
    onEntranceHeaderClick: () -> Unit
) {
    // Arrangement.Bottom keeps the action bar on the sheet's lower edge; with no venue the space
    // above it stays empty at the same fixed height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(ENTRANCE_BOTTOM_SHEET_HEIGHT)
            .clip(GalrotixTheme.shapes.bottomSheet)
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The entrance list is only shown when a venue is available; the action bar is always shown.
        venue?.let {
            // The selected index is read from the venue model, and a picked index is only passed
            // to onEntranceSelected without being kept here.
            EntrancesContent(
                entrances = it.entrances,
                selectedIndex = it.selectedEntranceIndex,
                onSelectedEntranceChange = onEntranceSelected,
                modifier = Modifier.padding(top = GalrotixTheme.paddings.padding8),
                content = {
                    val searchBarModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = GalrotixTheme.paddings.padding16,
                            vertical = GalrotixTheme.paddings.padding8
                        )
                    val padding = PaddingValues()
                    val startEndPadding = PaddingValues(start = GalrotixTheme.paddings.padding14, end = GalrotixTheme.paddings.padding16)
                    // Disabled, so the field takes no input and the whole bar is one click target.
                    RideRequestSearchBarTextField(
                        modifier = searchBarModifier.clickable(onClick = onEntranceHeaderClick),
                        value = it.headerTitle,
                        placeHolder = "",
                        textStyle = GalrotixTheme.typography.body.medium,
                        placeholderTextStyle = GalrotixTheme.typography.label.medium,
                        enabled = false,
                        contentPadding = startEndPadding,
                        placeholderPadding = padding,
                        onValueChange = {},
                        onClearTextFieldClick = {},
                        onSearchClick = {}
                    )

                }

            )
        }

        // Emitted after the optional list so it always ends up last, at the bottom; its button
        // state is fixed to Enabled, so confirming is possible even when venue is null.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(
                action = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = confirmButtonText),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onConfirmLocationClick,
                        state = ButtonState.Enabled
                    )
                }
            )
        )
    }
}
