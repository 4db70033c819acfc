/*
 * Wraps a composable tree in the app's theme. It takes colors, typography, paddings, elevations,
 * shapes and icons, each defaulting to the matching GalrotixTheme value, and hands them to content
 * through composition locals. Alongside them it provides a ripple indication and a layout
 * direction picked from the locale's language. All of this runs inside ProvideActivity and a Box
 * that exposes test tags as resource IDs.
 */
package app.theme2

import app.designsystem.extension.ProvideActivity
import app.theme2.AppIconsKt.LocalIcons
import app.theme2.localElevations as LocalElevations
import app.theme2.localPadding as LocalPadding
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import preview.LocalPreview.compositionLocal as LocalPreviewMode
import preview.PreviewMode

@Composable
fun GalrotixTheme(
    colors: SurfaceStyle = GalrotixTheme.colors,
    typography: Typography = GalrotixTheme.typography,
    paddings: PaddingValues2 = GalrotixTheme.paddings,
    elevations: Elevation = GalrotixTheme.elevations,
    shapes: ShapeSet = GalrotixTheme.shapes,
    icons: Icon = GalrotixTheme.icons,
    content: @Composable () -> Unit,
) {
    // The first colors object is remembered across recompositions, and updateColorsFrom is called
    // on it with each new argument, so the same instance is provided while its values come from
    // the caller.
    val colorsStableHolder = remember { colors }.apply { updateColorsFrom(colors) }
    val ripple = ripple()
    // Only the language code "en" yields left-to-right; any other language, for example "fr",
    // yields right-to-left.
    val direction = when (LocalConfiguration.current.locale.language) {
        "en" -> LayoutDirection.Ltr
        else -> LayoutDirection.Rtl
    }

    ProvideActivity {
        Box(
            modifier = Modifier.semantics {
                // Lets UI tests find nodes in this subtree by their test tags used as resource
                // IDs.
                testTagsAsResourceId = true
            },
            contentAlignment = Alignment.TopStart
        ) {

            // This theme passes the current preview mode on to everything below it.
            CompositionLocalProvider(
                LocalColors provides lazy { colorsStableHolder },
                LocalIndication provides ripple,
                LocalTypography provides lazy { typography },
                LocalPadding provides lazy { paddings },
                LocalElevations provides lazy { elevations },
                LocalShapes provides lazy { shapes },
                LocalIcons provides lazy { icons },
                LocalPreviewMode provides LocalPreviewMode.current,
                LocalLayoutDirection provides direction,
                content = content
            )
        }
    }
}
