/*
 * The incentive display is either a list of icon URLs or an offer text with its mode.
 */
package findingdriver.ui.model

import app.incentive.model.RideOfferMode

sealed class IncentiveState {
		data class Normal(val iconUrl: List<String>) : IncentiveState()
    data class Incentive(val text: String, val incentiveType: RideOfferMode) : IncentiveState()
}
