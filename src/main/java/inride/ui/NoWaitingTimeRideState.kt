/*
 * Ride option row that keeps all RideOptionRowItem behaviour except the add-waiting-time row.
 */
package inride.ui

import app.bottomsheet.guide.InRideItem
import app.config4.GetAppConfigUseCase
import app.safety2.ActiveSafetyStore
import ride.presentation.RideServiceTextProvider
import ride.mapping2.GetRideUseCase

internal class NoWaitingTimeRideState(
    getRideUseCase: GetRideUseCase,
    safetyDataStore: ActiveSafetyStore,
    rideServiceTextProvider: RideServiceTextProvider,
    getAppConfigUseCase: GetAppConfigUseCase,
) : RideOptionRowItem(getRideUseCase, safetyDataStore, rideServiceTextProvider, getAppConfigUseCase){
    /**
     * The getter always returns null, so this state never provides an add-waiting-time row.
     */
    override val addWaitingTimeItemOrNull: InRideItem.WaitingTime.AddWaitingTimeRow?
        get() = null
}
