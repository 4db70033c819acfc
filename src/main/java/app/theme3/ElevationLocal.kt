package app.theme3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp
import app.shapes.Elevation

// Kotlin form of ElevationLocalKt.java, whose Dp constructor calls Java cannot make.

/**
 * A static local, so changing the provided value recomposes everything under the provider.
 * Readers with no provider get the defaults below.
 */
val localElevations: ProvidableCompositionLocal<Elevation> = staticCompositionLocalOf { createDefaultElevations() }

/** Six levels in ascending order: 0, 2, 4, 8, 16 and 24 dp. */
fun createDefaultElevations(): Elevation = Elevation(0.dp, 2.dp, 4.dp, 8.dp, 16.dp, 24.dp)
