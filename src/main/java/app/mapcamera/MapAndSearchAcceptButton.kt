/*
 * Renders a full-width primary button that confirms the map or search selection and fades with the
 * bottom sheet. The sheet's progress between expanded and collapsed is copied into local float
 * state, which drives the alpha of the padded surface. The selection state picks the label, and a
 * tap calls onAcceptClick.
 */
package app.mapcamera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.bellaza.mapandsearch.SelectionState
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.shapes.CalbevanTheme

@Composable
fun MapAndSearchAcceptButton(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    mapAndSearchType: SelectionState,
    modifier: Modifier = Modifier,
    onAcceptClick: () -> Unit
) {

    // Holds the fraction used as alpha; it starts at 0, so the button is invisible until the
    // effect below writes the first value.
    val progress = remember {
        mutableFloatStateOf(0f)
    }
    // Keyed on the current progress value, so the effect restarts and copies the new value each
    // time the sheet moves.
    LaunchedEffect(
        bottomSheetScaffoldState
            .bottomSheetState.progress(
                BottomSheetValue.Expanded,
                BottomSheetValue.Collapsed
            )
    ) {
        progress.floatValue = bottomSheetScaffoldState
            .bottomSheetState.progress(
                BottomSheetValue.Expanded,
                BottomSheetValue.Collapsed
            )
    }

    // The empty clickable swallows taps without a ripple, so they do not reach content behind the
    // bar; background comes before alpha in the chain, so it stays opaque while the rest fades.
    Surface(
        modifier = modifier
            .background(color = CalbevanTheme.colors.surface.primary)
            .clickable(
                remember { MutableInteractionSource() },
                indication = null
            ) {
                //Nothing
            }
            .padding(CalbevanTheme.paddings.p16)
            .alpha(progress.floatValue),
        color = CalbevanTheme.colors.surface.primary,
    ) {
        // Favorite uses the confirmation label while editing and the select-address label
        // otherwise, and SelectPoint uses confirm; with no else branch, each new SelectionState
        // subtype needs its own case here.
        val buttonTitle = when (mapAndSearchType) {
            is SelectionState.Favorite -> if (mapAndSearchType.isInEditingMode) BellazaStrings.bellaza_address_confirmation
            else
                BellazaStrings.bellaza_select_address

            is SelectionState.SelectPoint -> BellazaStrings.bellaza_confirm
        }
        val title = stringResource(buttonTitle)
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onAcceptClick,
            buttonContent = ButtonIconStyle.PillIconStyle(title = title)
        )
    }
}
