/*
 * Maps each offer mode of an incentive to a ride variant; surprise elements are shown as Classic.
 */
package incentive.usecase

import app.incentive.model.Incentive
import app.incentive.model.RideOfferMode
import app.incentive.model.RideVariant

fun Incentive.toIncentiveQuestType() = when (type) {
    RideOfferMode.Classic -> RideVariant.Classic
    RideOfferMode.SurpriseElement -> RideVariant.Classic
    RideOfferMode.EvraLio -> RideVariant.EvraLio
    RideOfferMode.BackToBack -> RideVariant.BackToBack
}
