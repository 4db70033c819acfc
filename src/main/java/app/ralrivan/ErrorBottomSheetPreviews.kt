/*
 * Holds three composable lambdas that each render ErrorBottomSheet with string resources, empty
 * click handlers and the Idle loading state, so the sheet's layouts can be previewed. The variants
 * differ only in which optional arguments they pass: a description, a cancel click handler, or an
 * explicit cancelEnabled flag. Each lambda has a ColumnScope receiver, so it must be invoked from
 * inside a column's content.
 */
package app.ralrivan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resource.Idle
import taxi.tap30.passenger.core.compose.R

/**
 * Preview holders for ErrorBottomSheet: dual-button, single-button and retry layouts.
 */
object ErrorBottomSheetPreviews {
    /**
     * Preview variant: dual button (Delete + Cancel).
     */
    object DualButtonPreview {
        /**
         * Passes cancelButtonClick and leaves cancelEnabled at ErrorBottomSheet's default value.
         */
        val dualButtonPreviewLambda: @Composable ColumnScope.() -> Unit = {
            val title = stringResource(R.string.incentive_return_ride_dc_dialog_title)
            val description = stringResource(R.string.incentive_return_ride_departure_dc_dialog_desc)
            val buttonTitle = stringResource(R.string.delete)

            ErrorBottomSheet(
                title = title,
                buttonTitle = buttonTitle,
                description = description,
                onButtonClick = {},
                loadingState = Idle,
                cancelButtonClick = {},
            )
        }
    }

    /**
     * Preview variant: single button (Alert-like).
     */
    object SingleButtonPreview {
        /**
         * Uses the same title, description and delete label as the dual variant, but sets
         * cancelEnabled to false instead of passing cancelButtonClick.
         */
        val singleButtonPreviewLambda: @Composable ColumnScope.() -> Unit = {
            val title = stringResource(R.string.incentive_return_ride_dc_dialog_title)
            val description = stringResource(R.string.incentive_return_ride_departure_dc_dialog_desc)
            val buttonTitle = stringResource(R.string.delete)

            ErrorBottomSheet(
                title = title,
                buttonTitle = buttonTitle,
                description = description,
                onButtonClick = {},
                loadingState = Idle,
                cancelEnabled = false,
            )
        }
    }

    /**
     * Preview variant 3: retry single button.
     */
    object RetryPreview {
        /**
         * Leaves out the description, uses the retry label, and sets cancelEnabled to true without
         * passing a cancel handler.
         */
        val retryPreviewLambda: @Composable ColumnScope.() -> Unit = {
            val title = stringResource(R.string.incentive_return_ride_dc_dialog_title)
            val buttonTitle = stringResource(R.string.tara_retry)

            ErrorBottomSheet(
                title = title,
                buttonTitle = buttonTitle,
                onButtonClick = {},
                loadingState = Idle,
                cancelEnabled = true,
            )
        }
    }
}
