/*
 * Identity predicate: a touch event passes only when its flag is true.
 */
package taxi.tap30.passenger.feature.home.ride.request

class MapTouchFlowCollector {
    fun invoke (isTouched: Boolean): Boolean{
        return isTouched
    }
}
