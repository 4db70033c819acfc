/*
 * Turns each incentive variant into an info dialog model, or into null for variants that show no
 * dialog.
 */
package app.incentive.ui

import app.incentive.model.Incentive
import app.architecture.StringResource
import app.util.orZero
import taxi.tap30.passenger.feature.superapp.R

/**
 * Return rides get fixed resource strings and no progress. Classic incentives get server text,
 * with missing parts as empty strings, and progress equal to score over target, so 3 of 4 gives
 * 0.75. Surprise-element and back-to-back incentives return null.
 */
fun Incentive.toQuesInfoDialogUIModel(): IncentiveInfoDialogUIModel? = when (this) {
    is Incentive.IncentiveReturnRide ->
        IncentiveInfoDialogUIModel(
            progress = null,
            title = StringResource.ResStringResource(R.string.incentive_return_ride_dc_dialog_title),
            prizeDescription = StringResource.ResStringResource(R.string.incentive_return_ride_departure_dc_dialog_desc)
        )
    is Incentive.IncentiveClassic ->
        IncentiveInfoDialogUIModel(
            progress = (score.toDouble() / target.toDouble()).toFloat().orZero(),
            title = StringResource.TextStringResource(text = this.descriptions.title.orEmpty()),
            prizeDescription = StringResource.TextStringResource(text = this.descriptions.prizeDescription.orEmpty())
        )
    is Incentive.IncentiveSurpriseElement,
    is Incentive.IncentiveBackToBack // do not show this dialog for backToBack Quest
      -> null
}
