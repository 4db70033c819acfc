/*
 * Draws a themed checkbox whose look comes from a SelectionState plus an enabled flag named
 * checked. GalrotixCheckbox gets its fill tint, icon tint, border colour and icon painter from
 * private composable helpers. It then draws a 40dp circular touch area around a 20dp shaped box
 * holding a border, an optional fill and an optional icon. The component keeps no state: a click
 * reports the current status to the caller, who must pass back whatever status should show next.
 */
package app.text3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Shows each state twice: the top row is enabled by default, and the bottom row passes checked =
 * false to get disabled tints and turn clicks off. The last box also uses the circle shape.
 */
@Preview
@Composable
fun MyPreview(){
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            GalrotixCheckbox(
                status = SelectionState.Unselected,
                onCheckedChange = {
                }
            )
            GalrotixCheckbox(
                status = SelectionState.Selected,
                onCheckedChange = {
                }
            )
            GalrotixCheckbox(
                status = SelectionState.Preselected,
                onCheckedChange = {
                }
            )
            GalrotixCheckbox(
                status = SelectionState.Intermediate,
                onCheckedChange = {
                }
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            GalrotixCheckbox(
                status = SelectionState.Unselected,
                onCheckedChange = {
                },
                checked = false
            )
            GalrotixCheckbox(
                status = SelectionState.Selected,
                onCheckedChange = {
                },
                checked = false
            )
            GalrotixCheckbox(
                status = SelectionState.Preselected,
                onCheckedChange = {
                },
                checked = false
            )
            GalrotixCheckbox(
                status = SelectionState.Intermediate,
                onCheckedChange = {
                },
                shape = GalrotixTheme.shapes.circle,
                checked = false
            )
        }
    }
}
/**
 * checked works as an enabled flag, while selection is carried by status alone. The caller's
 * modifier styles only the inner 20dp box; the outer 40dp touch area always starts from a fresh
 * Modifier.
 */
@Composable
fun GalrotixCheckbox(
    status: SelectionState,
    onCheckedChange: (SelectionState) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = GalrotixTheme.shapes.round2,
    checked: Boolean = true
) {
    val backgroundTint = getCheckboxBackgroundTint(checked)
    val checkboxIconTint = getCheckboxIconTint(checked, status)
    val checkboxIconResource = getCheckboxIconResource(status)

    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(
                enabled = checked,
                onClick = {
                    onCheckedChange(status)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = modifier.size(20.dp)
                .clip(shape)
                .border(
                    border = BorderStroke(width = 1.dp, color = getCheckboxBorder(status, backgroundTint)), shape = shape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Only Selected and Intermediate get a filled background, so Preselected shows its
            // icon with nothing behind it.
            if(status != SelectionState.Preselected && status != SelectionState.Unselected) {
                val backgroundAppearance = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(color = backgroundTint)

                Spacer(modifier = backgroundAppearance)
            }

            // Unselected draws no icon and shows only its border.
            if(status != SelectionState.Unselected) {
                Icon(
                    painter = checkboxIconResource,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = checkboxIconTint
                )
            }
        }


    }
}

@Composable
private fun getCheckboxBackgroundTint(checked: Boolean) =
    if(checked) GalrotixTheme.colors.surface.inversePrimary
    else GalrotixTheme.colors.surface.disable

/**
 * For example, checked Selected gives onInverse over the inversePrimary fill, while checked
 * Preselected gives primary because it has no fill behind it. Any unchecked state gives disable.
 */
@Composable
private fun getCheckboxIconTint(checked: Boolean, status: SelectionState) =
    if(checked && status != SelectionState.Preselected) {
        GalrotixTheme.colors.content.onInverse
    }
    else if(checked) {
        GalrotixTheme.colors.content.primary
    }
    else {
        GalrotixTheme.colors.content.disable
    }

// Only an unselected box shows a border; other states are filled instead
@Composable
private fun getCheckboxBorder(status: SelectionState, backgroundTint: Color) =
    if (status == SelectionState.Unselected) {
        backgroundTint
    }
    else {
        Color.Transparent
    }

@Composable
private fun getCheckboxIconResource(status: SelectionState) =
    if (status == SelectionState.Intermediate) {
        rememberVectorPainter(GalrotixTheme.icons.filled.minus)
    } else {
        rememberVectorPainter(GalrotixTheme.icons.filled.tick)
    }
