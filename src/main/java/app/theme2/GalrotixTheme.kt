package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.AppIconsKt.LocalIcons
import app.theme2.localElevations
import app.theme2.localPadding

/**
 * Single access point for theme tokens; each getter reads a composition local, so the value comes
 * from the nearest provider above the caller. Kotlin form of GalrotixTheme.java, which Kotlin
 * callers cannot read as properties.
 */
object GalrotixTheme {

    val colors: SurfaceStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current.value

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current.value

    val paddings: PaddingValues2
        @Composable
        @ReadOnlyComposable
        get() = localPadding.current.value

    val elevations: Elevation
        @Composable
        @ReadOnlyComposable
        get() = localElevations.current.value

    val shapes: ShapeSet
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current.value

    val icons: Icon
        @Composable
        @ReadOnlyComposable
        get() = LocalIcons.current.value
}
