/*
 * Holds the win dialog's title, plain prize strings and loading flag.
 */
package app.incentive.ui

import app.architecture.StringResource

data class IncentiveWinDialogUIModel(
    val title: StringResource,
    val prizeTitle: String,
    val prizeDescription: String,
    val isLoading: Boolean,
)
