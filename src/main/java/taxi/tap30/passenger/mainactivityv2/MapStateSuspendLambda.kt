/*
 * Shows or hides the activity's map container by map screen state: only MapScreen.Unknown hides
 * it, and every other value shows it.
 */
package taxi.tap30.passenger.mainactivityv2

import mapscreen.MapScreen

public class MapStateSuspendLambda(
    private val activity: MainActivityV2
) : suspend (MapScreen) -> Unit {

    public override suspend fun invoke(value: MapScreen) {
        if (value == MapScreen.Unknown) {
            activity.hideMapContainer()
        } else {
            activity.showMapContainer()
        }
    }
}
