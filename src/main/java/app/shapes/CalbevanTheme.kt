package app.shapes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme3.localElevations
import app.theme3.LocalColors
import app.theme3.LocalShapes
import app.theme3.localPadding
import app.theme3.TypographyLocalKt.localTypography

/**
 * Stateless holder; each getter returns the nearest provided value of one composition local, so it
 * can only be read during composition. Kotlin form of CalbevanTheme.java, which Kotlin callers
 * cannot read as properties.
 */
object CalbevanTheme {

    val paddings: Padding
        @Composable
        @ReadOnlyComposable
        get() = localPadding.current

    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: Typography2
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current

    val elevations: Elevation
        @Composable
        @ReadOnlyComposable
        get() = localElevations.current

    val shapes: ShapeTokens
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current
}
