package app.bridge2

import app.dranovo.DranoVoBase
import com.mapbox.navigator.RoadObject

/**
 * Always passes 5 as the second base argument; callers never choose it.
 */
class Bridge(
    id: String,
    speedLimit: Double?,
    provider: String,
    isCurrentlyInUse: Boolean?,
    nativeDranoVo: RoadObject
) : DranoVoBase(
    id,
    5,
    speedLimit,
    provider,
    isCurrentlyInUse,
    nativeDranoVo
) {

    override fun toString(): String {
        return ("Bridge() " + super.toString())
    }
}
