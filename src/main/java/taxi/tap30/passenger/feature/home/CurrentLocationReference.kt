/*
 * Wraps a receiver as a zero-argument function that returns a LatLng, by calling currentLocation
 * on that receiver as a MapStateManagerViewModel.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlin.jvm.internal.FunctionReferenceImpl
import app.map5.MapStateManagerViewModel

internal class CurrentLocationReference(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, MapStateManagerViewModel::class.java, "currentLocation", "currentLocation()Lcom/zalrerex/cartographer/LatLng;", 0),
() -> LatLng {
    /**
     * The cast happens on every call, so a receiver of any other type fails at call time rather
     * than at construction.
     */
    override fun invoke(): LatLng = (receiver as MapStateManagerViewModel).currentLocation()
}
