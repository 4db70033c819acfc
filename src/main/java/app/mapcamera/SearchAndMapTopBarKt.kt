/*
 * Draws the top bar of the map and search screens: a back button and, beside it, a title picked
 * from the selection state, plus a hint line while a point is being chosen on the map. The title
 * is resolved first from mapAndSearchType and isOrigin, then laid out in a Row whose text column
 * takes the width the button leaves free. Back navigation belongs to the caller through
 * onBackClick.
 */
package app.mapcamera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.bellaza.mapandsearch.SelectionState
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
fun SearchAndMapTopBar(
    mapAndSearchType: SelectionState,
    modifier: Modifier = Modifier,
    isOrigin: Boolean = false,
    onBackClick: () -> Unit
) {
    // This when is an expression with no else branch, so it must cover every SelectionState
    // subtype; a new subtype will not compile until it gets a title here. For SelectPoint,
    // isOrigin true gives the select-origin title and false the destination title; isOrigin is
    // ignored for Favorite.
    val title = stringResource(when (mapAndSearchType) {
        is SelectionState.SelectPoint -> if (isOrigin) BellazaStrings.bellaza_select_origin else
            BellazaStrings.bellaza_where_are_you_going
        is SelectionState.Favorite -> if (mapAndSearchType.isInEditingMode)
            // Favorite with isInEditingMode set shows the edit title, otherwise the
            // select-location title.
            BellazaStrings.bellaza_edit_selected_address else BellazaStrings.bellaza_select_the_selected_location
    })
    // The background comes before the status-bar insets, so the surface colour fills the area
    // behind the status bar while the content sits below it.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(CalbevanTheme.colors.surface.primary)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(vertical = CalbevanTheme.paddings.p8).padding(
                start = CalbevanTheme.paddings.p12, end = CalbevanTheme.paddings.p16
            ),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        // The button is aligned to the top, so it stays level with the title when the hint makes
        // the column taller.
        Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
            // The button is always enabled, and each click goes straight to onBackClick.
            CalbevanButton(
                type = ButtonType.Naked, size = SizeLevel.Medium,
                buttonContent = ButtonIconStyle.CircleIconStyle(BellazaIcons.ic_bellaza_arrow_right),
                modifier = Modifier.align(Alignment.TopCenter), onClick = onBackClick,
                state = ButtonState.EnabledState
            )
        }
        // weight(1f) gives the column all remaining width, so a long title wraps here instead of
        // pushing the button out.
        Column(
            modifier = Modifier.weight(1f)
                .padding(start = CalbevanTheme.paddings.p16), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = CalbevanTheme.typography.label.medium,
                color = CalbevanTheme.colors.content.primary
            )
            // Only SelectPoint shows the hint with 2dp above and 8dp below, so the Favorite bar is
            // shorter.
            if (mapAndSearchType is SelectionState.SelectPoint) {
                Spacer(Modifier.size(2.dp))
                Text(
                    text = stringResource(BellazaStrings.bellaza_move_map_and_put_marker_on_your_destined_point),
                    style = CalbevanTheme.typography.body.small,
                    color = CalbevanTheme.colors.content.tertiary
                )
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}
