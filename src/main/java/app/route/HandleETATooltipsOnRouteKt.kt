/*
 * Shows ETA tooltips as map annotations on route points, redrawing them whenever the preview view
 * model emits a new list. Each emission clears the container, then adds one tooltip per entry,
 * styled primary or elevated.
 */
package app.route

import androidx.compose.runtime.Composable
import app.annotation.rememberViewAnnotationContainer
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaStrings as AppStrings
import app.navigation.ui.TooltipType as TooltipStyle
import app.resources.compose.stringResource
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleETATooltipsOnRoute(
    previewViewModel: () -> PreviewViewModel,
) {
    val viewAnnotationContainer = rememberViewAnnotationContainer()
    // The view model lambda is called inside the effect rather than during composition.
    LaunchOnce {
        previewViewModel().etaTooltipsOnRouteFlow.collect { etaTooltips ->
            viewAnnotationContainer?.removeAllViews()

            etaTooltips.forEach {
                viewAnnotationContainer?.addView(it.latLng, true) {
                    MapTooltip(
                        stringResource(AppStrings.bellaza_with_value_minutes, it.duration),
                        if (it.isPrimary) TooltipStyle.PRIMARY else TooltipStyle.ELEVATED,
                    )
                }
            }
        }
    }
}
