/*
 * Builds the win dialog model only for Classic incentives and copies their texts, with empty
 * strings for missing parts.
 */
package app.incentive.ui

import app.incentive.model.Incentive
import app.incentive.model.RideOfferMode
import app.architecture.StringResource

/**
 * The loading argument passes unchanged into isLoading.
 */
fun Incentive.toQuestWinDialogUIModel(loading: Boolean) =
    if (this.type != RideOfferMode.Classic)
        /**
         * Every type other than Classic gets no win dialog.
         */
        null
    else
        IncentiveWinDialogUIModel(
            title = StringResource.TextStringResource(text = this.descriptions.title.orEmpty()),
            prizeTitle = this.descriptions.prizeTitle.orEmpty(),
            prizeDescription = this.descriptions.prizeDescription.orEmpty(),
            isLoading = loading,
        )
