/*
 * Shows a centred loading status for a bottom sheet: a title with an optional info icon, a
 * description, and a loading animation below them. The `visible` parameter drives the local
 * `isVisible` flag through a keyed effect, and that flag alone decides whether the animation is
 * shown.
 */
package app.finding.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.safeClickable
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import findingdriver.ui.model.FindingLoadingUIModel
import kotlinx.coroutines.delay
import multiflex.FindingLoading

@Composable
internal fun FindingBottomSheetLoadingStatus(
    state: FindingLoadingUIModel,
    onClick: (() -> Unit)?,
    visible: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Starts true so the animation appears on first composition; `remember` keeps the flag across
    // recompositions, so only the effect below changes it.
    var isVisible by remember { mutableStateOf(true) }
    // Hide the loading animation half a second after the status becomes visible
    LaunchedEffect(visible) {
        // With the default `visible = false`, the animation stays shown until a caller passes
        // true.
        if (!visible) {
            isVisible = true
        } else {
            // The effect is keyed on `visible`, so if it flips back to false within the 500 ms,
            // this coroutine is cancelled before hiding and the false branch shows the animation
            // again.
            delay(500)
            isVisible = false
        }
    }
    Column(
        modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        GalrotixSpacer(SpacerSize.Type4,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.title.value.localized(),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.label.medium
            )
            // The info icon is drawn only when a callback is supplied; a null `onClick` leaves the
            // title alone in the row.
            onClick?.let {
                Icon(
                    imageVector = GalrotixTheme.icons.outlined.circledInfo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .safeClickable {
                            onClick()
                        }
                )
            }
        }
        GalrotixSpacer(SpacerSize.Type2,
        )
        Text(
            text = state.description.value.localized(),
            modifier = Modifier.fillMaxWidth(),
            color = GalrotixTheme.colors.content.tertiary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.small
        )
        GalrotixSpacer(SpacerSize.Type8,
        )
        // Animates the loader in and out when `isVisible` changes, rather than removing it
        // abruptly, while the spacers around it stay in place.
        AnimatedVisibility(isVisible) {
            FindingLoading(state.type)
        }
        GalrotixSpacer(SpacerSize.Type8,
        )
    }
}
