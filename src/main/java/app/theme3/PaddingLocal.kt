package app.theme3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.shapes.Padding

// Kotlin form of PaddingLocalKt.java, whose Dp constructor calls Java cannot make.

/** A static local. Readers with no provider get the padding scale below. */
val localPadding: ProvidableCompositionLocal<Padding> = staticCompositionLocalOf { createDefaultPadding() }

/**
 * Twenty-two steps ascending from 2 to 82 dp. Gaps are uneven (32 to 34, 40 to 42, 72 to 82), so a
 * step's position does not predict its size.
 */
fun createDefaultPadding(): Padding = Padding(
    2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 16.dp, 18.dp, 20.dp, 24.dp,
    28.dp, 32.dp, 34.dp, 40.dp, 42.dp, 48.dp, 52.dp, 56.dp, 64.dp, 72.dp, 82.dp,
)
