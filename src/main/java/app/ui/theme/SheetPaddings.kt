/*
 * Modifier extensions that add fixed dp insets; none of them pads the top edge.
 */
package app.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.bottomSheetPaddings() = padding(
    start = 24.dp,
    end = 24.dp,
    bottom = 24.dp
)

/**
 * Only the side inset can change; bottom stays 16.dp, so contentPaddings(8.dp) pads 8, 8 and 16.
 */
fun Modifier.contentPaddings(horizontal: Dp = 16.dp) = padding(
    start = horizontal,
    end = horizontal,
    bottom = 16.dp
)

fun Modifier.pageContentHorizontalPadding() =
    padding(horizontal = 16.dp)
