/*
 * Handles a reported location only while the map is in its select-origin state. In that state it
 * asks the screen to show the location, passing along the current-location flag, and logs an
 * analytics event.
 */
package taxi.tap30.passenger.feature.home.origin

import com.zalrerex.cartographer.LatLng
import app.analytics.events2.AnalyticsEvents
import analytics.AnalyticsLogger
import taxi.tap30.passenger.feature.home.map.MapState

internal class CurrentLocationListener(private val screen: SelectOriginScreen) : Function2<LatLng, Boolean, Unit> {

    override fun invoke(latLng: LatLng, isCurrent: Boolean) {
        // In any other map state the update is dropped and nothing is logged.
        if (screen.mapState.currentState === MapState.MapStateKind.SelectOrigin) {
            screen.showMyLocation(latLng, isCurrent)
            AnalyticsLogger.log(AnalyticsEvents.selectCurrentLocationEvent)
        }
    }
}
