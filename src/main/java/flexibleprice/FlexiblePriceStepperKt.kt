/*
 * Draws a rounded panel holding a fixed label and a StepperSlider in one row, laid out in a
 * ConstraintLayout. A Spacer behind the row paints the clipped secondary-surface background. Its
 * vertical edges are linked to the row, so it always matches the row's measured height. The step
 * index and title go straight to the slider, and its change callback is forwarded untouched, so
 * the step value is not stored here.
 */
package flexibleprice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import taxi.tap30.passenger.core.compose.R
import app.theme2.GalrotixTheme as AppTheme

/**
 * A flexible price stepper that shows a label next to a [StepperSlider].
 *
 * The row is drawn over a rounded background that is stretched to the row's height.
 *
 * @param modifier Modifier for styling or layout.
 * @param stepIndex The current step index.
 * @param title Text passed on to the stepper slider.
 * @param onStepIndexChange Callback invoked with the new step index when the value changes.
 */
@Composable
public fun FlexiblePriceStepper(
    stepIndex: Int,
    title: String?,
    onStepIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // section_none is the background Spacer and content is the Row; the Spacer is declared
        // first so it is drawn beneath the row.
        val (section_none, content) = createRefs()
        Spacer(
            modifier = Modifier
                .clip(
                    shape = AppTheme.shapes.round8,
                )
                .background(AppTheme.colors.surface.secondary)
                .constrainAs(
                    section_none,
                ) {
                    // Both sizes fill their constraints, so the width spans the parent's start to
                    // end and the height spans the row's top to bottom, including the row's 8dp
                    // vertical padding.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    top.linkTo(
                        content.top,
                    )
                    bottom.linkTo(
                        content.bottom,
                    )
                    start.linkTo(
                        parent.start,
                    )
                    end.linkTo(
                        parent.end,
                    )
                },
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                )
                .constrainAs(
                    content,
                ) {
                    // Only the top is linked, so the row sits at the parent's top and its height
                    // comes from its own content.
                    top.linkTo(
                        parent.top,
                    )
                    start.linkTo(
                        parent.start,
                    )
                    end.linkTo(
                        parent.end,
                    )
                }
                .graphicsLayer {
                    // With clipping off, anything the row's children draw past its bounds stays
                    // visible.
                    clip = false
                },
        ) {
            Text(
                text = stringResource(
                    id = R.string.flex_price_stepper_label,
                ),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.small,
            )
            // The fixed 16dp spacer keeps the label and slider apart horizontally.
            Spacer(
                modifier = Modifier.size(16.dp),
            )
            // The weight of 1 gives the slider all the row width left after the label and spacer.
            StepperSlider(
                stepIndex,
                title,
                Modifier.weight(1f),
                onStepIndexChange,
            )
        }
    }
}
