/*
 * Renders a labeled dropdown selector. DropDown holds the open/closed flag, the chosen index and
 * the measured header size, and passes them down to DropDownField, which draws the bordered,
 * clickable header. Tapping the header opens a DropdownMenu that lists each option by its
 * toString. Picking one reports its index through action, stores it as the selection and closes
 * the menu, which is sized to the header's measured width so the two line up.
 */
package colorpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import app.theme2.GalrotixTheme

import compose.extension.animate

import taxi.sollafen.passenger.preview.R

@Composable
fun DropDown(
    title: String,
    color: Color = GalrotixTheme.colors.content.primary,
    options: List<Any>,
    action: (Int) -> Unit,
) {
    // The three states survive recomposition through remember. Selection starts at index 0, so
    // options must hold at least one item or the first read of options[selectedIndex] throws.
    val expanded = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf(0) }
    // Header size in pixels, rewritten on each layout pass; it stays Size.Zero until the header is
    // first positioned, so the menu width is 0.dp before that.
    val fieldSize = remember { mutableStateOf(Size.Zero) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header shows options[selectedIndex] as its value and can only open the menu;
            // closing happens through dismissal or a pick.
            DropDownField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        fieldSize.value = coordinates.size.toSize()
                    },
                title = title,
                value = options[selectedIndex.value].toString(),
                expanded = expanded.value,
                onClick = { expanded.value = true }
            )
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(
                    with(LocalDensity.current) { fieldSize.value.width.toDp() }
                )
            ) {
                options.forEachIndexed { index, s ->
                    DropdownMenuItem(
                        onClick = {
                            action(index)
                            selectedIndex.value = index
                            expanded.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // The color parameter tints only the menu entries, not the header's title
                        // or value.
                        Text(text = s.toString(), color = color)
                    }
                }
            }
        }
    }
}

@Composable
fun DropDownField(
    modifier: Modifier,
    title: String,
    value: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The border is teal while the menu is open and light grey when it is closed.
    val color = if (expanded) Color(0xFF00796B) else Color(0xFFCECECE)
    val shape = RoundedCornerShape(12.dp)
    // The arrow's target angle is 0 degrees when open and -90 when closed; animate supplies the
    // value passed to rotate.
    val rotation = animate(value = if (expanded) 0f else -90f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(2.dp, color, shape)
            .clip(shape)
            .clickable(onClick = onClick)
    ) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
            // weight(1f) takes the row width left after the icon, and End alignment pushes the
            // title and value to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    text = value,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
