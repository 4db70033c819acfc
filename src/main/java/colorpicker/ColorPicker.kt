/*
 * Draws a collapsible color chooser: a header row toggles whether a grid of color swatches is
 * shown, and it displays the title beside a small swatch of the last picked color. Tapping a grid
 * swatch stores that color, reports its index to the caller, and collapses the grid. Both the
 * expanded flag and the shown color live in remembered state inside ColorPicker, so the caller
 * receives indices but cannot set what the header swatch shows.
 */
package colorpicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.extension.animate
import taxi.sollafen.passenger.preview.R

@Composable
fun ColorPicker(title: String, colors: List<Color>, colorPicked: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Before any pick the header swatch is black, whether or not black is in colors.
    val selectedColor = remember { mutableStateOf(Color.Black) }
    // Border and clip share the 12.dp shape, so everything drawn inside, including click ripples,
    // stays within the rounded outline.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .border(
                2.dp,
                Color(0xffcecece),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
    ) {
        // Padding follows clickable, so the padded margin of the header also toggles the grid.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded.value = !expanded.value }
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow sits at 0° when expanded and -90° when collapsed, and the target angle is
            // passed through animate rather than applied directly.
            val rotation =
                animate(if (expanded.value) {
                    0f
                } else {
                    -90f
                })
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )

            // Weight 1f gives this column the width left after the icon, so End alignment pushes
            // the title and swatch to the right edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
            ) {
                Text(text = title)
                Spacer(modifier = Modifier.height(8.dp))
                // This empty column serves only as a 32 by 16 rounded block filled with the
                // selected color.
                Column(
                    modifier = Modifier
                        .size(32.dp, 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(selectedColor.value)
                ) {

                }
            }
        }

        AnimatedVisibility(visible = expanded.value) {
            // Adaptive cells fit as many columns of at least 42dp as the width allows: a 300dp
            // grid minus 8dp padding per side leaves 284dp, which gives 6 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(42.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                itemsIndexed(colors) { index, color ->
                    ColorItem(color) {
                        selectedColor.value = color
                        // The index is the position in colors, so two equal colors can be told
                        // apart only by it.
                        colorPicked(index)
                        expanded.value = false
                    }
                }
            }
        }
    }
}

@Composable
private fun ColorItem(color: Color, onClick: () -> Unit) {
    // Size comes before padding, so each 42dp cell keeps an 8dp gap and only the inner 26dp square
    // is colored and clickable.
    Column(
        modifier = Modifier
            .size(42.dp, 42.dp)
            .padding(8.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color)
            .clickable { onClick() }
    ) {

    }
}
