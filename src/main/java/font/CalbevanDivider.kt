/*
 * Draws a Material divider whose thickness and color are picked from a FontWeight2: Bold gives an
 * 8dp band in the surface background color, Thin and Regular a thin line in the primary border
 * color.
 */
package font

import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

@Composable
fun CalbevanDivider(
    type:FontWeight2,
    modifier: Modifier = Modifier
){
    val height = getHeight(type)
    val color = getColor(type)
    Divider(
        modifier = modifier
            .height(height),
        color = color
    )
}

/**
 * Reads theme colors, so it must itself be composable.
 */
@Composable
private fun getColor(type: FontWeight2) =
    when(type){
        FontWeight2.Bold -> CalbevanTheme.colors.surface.background
        FontWeight2.Thin,
        FontWeight2.Regular -> CalbevanTheme.colors.border.primary
    }

@Composable
private fun getHeight(type: FontWeight2) =
    when(type){
        FontWeight2.Bold -> 8.dp
        FontWeight2.Thin -> 0.5.dp
        FontWeight2.Regular -> 1.dp
    }
