/*
 * Decides when a line ride's finalized-price notice may show, using LinePriceDialogState as the
 * shared record: rides seen with an uncertain price are recorded there, and
 * shownLinePriceNotification marks the notice as shown.
 */
package app.ride.lineprice

import app.android.ext.getTypeName
import app.line.LinePriceDialogState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.ServiceCategoryType

/** A line ride whose price was uncertain announces its now-certain price once. */
class UpdateLineCertainPriceShownState(private val linePriceDialogState: LinePriceDialogState) {

    fun shouldShowLinePriceNotification(ride: Ride?): Boolean {
        if (ride == null || ride.serviceKey != ServiceCategoryType.LINE.getTypeName()) return false
        // While the price is still uncertain, the ride id is recorded and false is returned. Once
        // the price is certain, canShowLinePriceFinalizationDialog decides.
        if (ride.unCertainPrice != null) {
            linePriceDialogState.setUncertainPriceLine(ride.id.id)
            return false
        }
        return linePriceDialogState.canShowLinePriceFinalizationDialog(ride.id.id)
    }

    fun shownLinePriceNotification(rideId: RideId) {
        linePriceDialogState.linePriceFinalizationDialogIsShown(rideId.id)
    }
}
