/*
 * Keeps the stepper slider's placeholder and preview lambdas as single shared instances in an
 * object. Both previews draw a four-step MultiFlexStepperSlider centered in a 150 dp box. They
 * differ only in the current step index, 1 versus 3. Their shared change handler ignores its
 * input, so each preview stays on its fixed step.
 */
package multiflex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared composable lambdas for the multi-flex stepper slider and its previews. */
internal object MultiFlexStepperSliderSingletons {
    /**
     * Discards the index, so dragging or tapping in a preview leaves currentStepIndex unchanged.
     */
    private fun noopSliderChange(index: Int) {}

    /**
     * Ignores both title and modifier and emits no UI, giving callers an empty slot composable.
     */
    val sliderPlaceholderLambda: @Composable (title: String, modifier: Modifier) -> Unit = { _, _ -> }

    val sliderPreviewOneLambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.height(150.dp),
            contentAlignment = Alignment.Center,
        ) {
            MultiFlexStepperSlider(
                stepCount = 4,
                modifier = Modifier,
                onStepChange = ::noopSliderChange,
                currentStepIndex = 1,
            )
        }
    }

    /**
     * Same layout as the first preview, with currentStepIndex raised to 3 to show the slider at a
     * later step.
     */
    val sliderPreviewThreeLambda: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.height(150.dp),
            contentAlignment = Alignment.Center,
        ) {
            MultiFlexStepperSlider(
                stepCount = 4,
                modifier = Modifier,
                onStepChange = ::noopSliderChange,
                currentStepIndex = 3,
            )
        }
    }
}
