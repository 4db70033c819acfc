package questridesuggestion.incentive

import app.superappincentive.TaldaLiaModel
import app.superappincentive.toTaldaLiaModel
import app.events.Observable
import app.incentive.model.Incentive
import deeplink.DeepLinkDefinition

/**
 * State of the return-ride quest card on the super-app home. remainingTime is the time left until
 * the quest expires, in milliseconds; it is null before the quest loads and after it expires.
 */
data class IncentiveViewModelState(
    val incentive: Incentive.IncentiveReturnRide? = null,
    val remainingTime: Long? = null,
    val navRideRequest: Observable<DeepLinkDefinition.RideLocationsSelected> = Observable(),
) {
    /**
     * Null while no return-ride quest is loaded or the quest carries no ride suggestion.
     */
    val taldaLiaModel: TaldaLiaModel? = incentive?.toTaldaLiaModel()
}
