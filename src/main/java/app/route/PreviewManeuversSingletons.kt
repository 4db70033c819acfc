/*
 * Provides a reusable header item for a lazy maneuver list: a full-width route-steps label styled
 * with the app theme.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme

object PreviewManeuversSingletons {
    /**
     * The lambda is stored once in an object, so every list that passes it gets the same instance
     * rather than a new lambda on each call.
     */
    internal val headerLambda: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(AppStrings.bellaza_route_steps),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.primary)
                .padding(
                    horizontal = AppTheme.paddings.p16,
                    vertical = AppTheme.paddings.p14
                ),
            style = AppTheme.typography.label.medium,
            color = AppTheme.colors.content.primary
        )
    }
}
