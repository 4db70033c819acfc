/*
 * Holds an info dialog's title, prize text and progress, which is null for return rides.
 */
package app.incentive.ui

import app.architecture.StringResource

data class IncentiveInfoDialogUIModel(
    val progress: Float?,
    val title: StringResource,
    val prizeDescription: StringResource,
)
