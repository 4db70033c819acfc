/*
 * Renders a labelled price stepper for a list of flex steps: a rounded secondary-surface
 * background sits behind a row holding a label and a MultiFlexStepperSlider. The selected index
 * comes from the caller, and every change goes straight back through onStepIndexChange, so the
 * caller owns which step is selected. When the slider reports a decrease that is not allowed, a
 * warning toast with an info icon and inverse colors is shown.
 */
package multiflex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.RemoteImage
import findingdriver.ui.model.FlexStepUiModel
import taxi.tap30.passenger.core.compose.R
import app.theme2.GalrotixTheme
import ui.snackbar.localToast as LocalToast

/**
 * This composable keeps no state and does not check or clamp stepIndex against steps. The caller
 * must keep it within 0 until steps.size and feed each reported index back in for the slider to
 * move.
 */
@Composable
fun MultiFlexPriceStepper(
    steps: ImmutableList<FlexStepUiModel>,
    stepIndex: Int,
    onStepIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showHintIcons: Boolean = false,
) {
    // These values are read here because stringResource and GalrotixTheme are composable reads, and
    // onDecreaseRequestInvalid runs outside composition, where they cannot be called.
    val toast = LocalToast.current
    val toastMessage = stringResource(R.string.multi_flex_price_decrease_not_allowed)
    val colors = GalrotixTheme.colors
    val warningBackground = colors.surface.inverseSecondary
    val warningForeground = colors.content.onInverse

    // The Spacer uses matchParentSize, so the Box takes its size from the Row. The rounded
    // background therefore covers exactly the padded row instead of setting its own size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .clip(GalrotixTheme.shapes.round8)
                .background(GalrotixTheme.colors.surface.secondary)
        )

        // Setting clip = false on the graphics layer keeps slider content that is drawn past the
        // row's bounds visible instead of cutting it off.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .graphicsLayer { clip = false },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.flex_price_stepper_label),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.small,
            )

            Spacer(modifier = Modifier.size(10.dp))

            // The slider gets one stop per step, so three steps give stepCount 3 and indices 0, 1
            // and 2. Hint URLs are passed one per step, in step order, only when showHintIcons is
            // true; otherwise an empty list is passed. The toast lambda reads toast.value when the
            // slider calls it and uses the message and colors captured above.
            MultiFlexStepperSlider(
                stepCount = steps.size,
                modifier = Modifier.weight(1f),
                onStepChange = onStepIndexChange,
                currentStepIndex = stepIndex,
                hintIconUrls = if (showHintIcons) steps.map { it.hintIconUrl } else emptyList(),
                hintIconContent = { iconUrl, iconModifier ->
                    RemoteImage(
                        { iconUrl },
                        modifier = iconModifier,
                    )
                },
                onDecreaseRequestInvalid = {
                    toast.value.custom(
                        message = toastMessage,
                        backgroundColor = warningBackground,
                        contentColor = warningForeground,
                        icon = Icons.Default.Info,
                    )
                },
            )
        }
    }
}
