/*
 * Builds the app's Compose theme. CalbevanTheme turns an AppMode into a light or dark palette and
 * publishes it to its content through composition locals, along with paddings, elevations, shapes,
 * typography, a ripple indication, a click-debounce flag, the snack bar theme and the mode itself.
 * The content is laid out inside WithRtl and a Box tagged with testTagsAsResourceId.
 * CalbevanThemePreview renders the given content once per requested mode in a LazyColumn, each
 * copy inside its own CalbevanTheme and under a title banner.
 */
package app.shapes

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.resources.testTagsAsResourceId
import app.compose.layout.WithRtl
import app.compositionlocal.LocalClickDebounceState
import app.ui.toast.ToastThemeLocals.LocalToastTheme
import app.ui.toast.SnackBarTheme
import app.theme3.LocalColors
import app.theme3.LocalShapes
import app.theme3.AppModeLocalKt.localAppMode
import app.theme3.localElevations
import app.theme3.localPadding
import app.theme3.TypographyLocalKt.localTypography
import appmode.AppMode

@Composable
fun CalbevanTheme(
    appMode: AppMode,
    paddings: Padding = CalbevanTheme.paddings,
    elevations: Elevation = CalbevanTheme.elevations,
    shapes: ShapeTokens = CalbevanTheme.shapes,
    content: @Composable () -> Unit,
) {
    // This is handed to LocalIndication below, so clickables in the content use this ripple by
    // default.
    val indication = rememberRipple()

    // Only DARK counts as dark, so any other AppMode value gets the light palette; the key means
    // this is recomputed only when appMode changes.
    val isDarkMode = remember(appMode) {
        appMode == AppMode.DARK
    }

    // Keyed on isDarkMode, so a new palette is built only when the mode flips, for example from
    // LIGHT to DARK; recompositions with the same mode reuse the existing object.
    val colors = remember(isDarkMode) {
        if (isDarkMode) {
            darkColors()
        } else lightColors()
    }

    // Keyed on colors, so this holds the same instance as colors, while the apply block calls
    // updateColorsFrom on every recomposition, not only when the key changes.
    val rememberedColors = remember(colors) {
        colors
    }.apply {
        updateColorsFrom(colors)
    }

    // click debounce state exposed through LocalClickDebounceState
    val clickDebouncerEnabled = remember { mutableStateOf(true) }

    WithRtl {

        Box(
            modifier = Modifier
                .testTagsAsResourceId(),
            contentAlignment = Alignment.TopStart
        ) {

            // Typography always comes from CalbevanTheme.typography and, unlike paddings,
            // elevations and shapes, cannot be set by the caller. The debounce flag starts true,
            // keeps its value across recompositions and exists once per theme instance.
            CompositionLocalProvider(
                LocalColors provides rememberedColors,
                localTypography provides CalbevanTheme.typography,
                localPadding provides paddings,
                localElevations provides elevations,
                LocalShapes provides shapes,
                LocalIndication provides indication,
                LocalClickDebounceState provides clickDebouncerEnabled,
                //SNACK BAR
                LocalToastTheme provides SnackBarTheme.INSTANCE,
                localAppMode provides appMode,
            ) {
                content()
            }
        }

    }
}

@Composable
fun CalbevanThemePreview(
    appMode: AppMode? = null,
    content: @Composable () -> Unit
) {
    // A null appMode previews both modes in the order LIGHT, DARK; passing DARK yields a single
    // item titled "DARK PREVIEW".
    val appModeList = appMode?.let { listOf(it) } ?: listOf(AppMode.LIGHT, AppMode.DARK)

    LazyColumn {
        appModeList.forEach { appMod ->
            item {
                // Each item wraps its own theme, so the CalbevanTheme.colors reads below resolve to
                // that item's palette, not the caller's.
                CalbevanTheme(appMode = appMod) {
                    Column(
                        modifier = Modifier.background(
                            CalbevanTheme.colors.surface.background
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // The banner spans the full width above the content and shows the mode
                        // name in content.primary on the surface background.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    CalbevanTheme.colors.surface.background
                                ),
                            text = "${appMod.name} PREVIEW",
                            color = CalbevanTheme.colors.content.primary,
                            textAlign = TextAlign.Center
                        )

                        content.invoke()
                    }
                }
            }
        }
    }
}
