/*
 * Builds the reroute-in-progress indicator: a rounded, padded, themed row with a spinner beside a
 * localized routing label, plus a public wrapper that fades that row in and out. Only the wrapper
 * takes a visibility flag; the row has no state and draws whenever it is composed.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import designsystem.progress.LoadingProgressIndicator

@Composable
internal fun RerouteLoading(modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the rounded fill covers the padded area and
    // not just the content.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface.primary, AppTheme.shapes.r8)
            .padding(horizontal = AppTheme.paddings.p16, vertical = AppTheme.paddings.p8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner is fixed at 24 dp with a 2 dp rounded stroke, tinted with the same content
        // colour as the label.
        LoadingProgressIndicator(
            color = AppTheme.colors.content.primary,
            size = 24.dp,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(AppStrings.bellaza_routing),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.medium,
        )
    }
}

@Composable
public fun RerouteWaitingView(shouldShowWaitingAnimation: Boolean, modifier: Modifier = Modifier) {
    // Both fades last 100 ms; once the exit fade ends, the loading row leaves composition.
    AnimatedVisibility(
        visible = shouldShowWaitingAnimation,
        modifier = modifier,
        enter = fadeIn(tween(100)),
        exit = fadeOut(tween(100)),
    ) {
        // The caller's modifier goes to the animated container, so this row gets only the default
        // modifier.
        RerouteLoading()
    }
}
