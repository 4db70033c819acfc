/*
 * Holds two composable lambdas as object-level values, so every caller gets the same lambda
 * instance. One draws a flex step hint from an icon URL and a modifier. The other lays out a
 * full-width row containing a three-step MultiFlexPriceStepper built from fixed sample steps with
 * mock pricing. Its step-change handler does nothing, so the stepper stays on step index 1.
 */
package multiflex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.preview3.RidePreviewServiceUIPrice
import findingdriver.ui.model.FlexStepUiModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Shared composable lambdas for the multi-flex price stepper: the step hint renderer
 * and the preview content.
 */
internal object MultiFlexPriceStepperSingletons {
    /**
     * Passed by reference as the stepper's change handler; it discards the index, so the preview
     * never moves off the index it is given.
     */
    private fun noopStepChange(index: Int) {}

    /**
     * Forwards the icon URL and modifier to FlexStepHint unchanged and in the same order.
     */
    val flexStepHintLambda: @Composable (iconUrl: String, hintModifier: Modifier) -> Unit = { iconUrl, hintModifier ->
        FlexStepHint(
            iconUrl,
            hintModifier,
        )
    }

    val priceStepperPreviewLambda: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the second step has a hint and a non-empty description, so the preview shows a
            // hinted step beside plain ones.
            val steps = persistentListOf(
                FlexStepUiModel(
                    title = "عجله ندارم",
                    description = "",
                    serviceUIPrice = RidePreviewServiceUIPrice.mock,
                ),
                FlexStepUiModel(
                    title = "عادی و پلاس همزمان",
                    description = "classic",
                    serviceUIPrice = RidePreviewServiceUIPrice.mock,
                    hint = "plus",
                ),
                FlexStepUiModel(
                    title = "عادی، پلاس و موتو",
                    description = "",
                    serviceUIPrice = RidePreviewServiceUIPrice.mock,
                ),
            )

            // stepIndex stays 1 on every recomposition because the change handler ignores new
            // indices.
            MultiFlexPriceStepper(
                steps = steps,
                stepIndex = 1,
                onStepIndexChange = ::noopStepChange,
            )
        }
    }
}
