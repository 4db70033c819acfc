/*
 * Represents a bridge road object by passing its fields and the fixed value 5 to RoadObjectBase,
 * and puts "Bridge() " in front of RoadObjectBase's string form.
 */
package app.bridge2

import app.roadobject.RoadObjectBase
import com.mapbox.navigator.RoadObject

class Bridge(
    id: String,
    speedLimit: Double?,
    provider: String,
    isCurrentlyInUse: Boolean?,
    nativeRoadObject: RoadObject
) : RoadObjectBase(
    id,
    5,
    speedLimit,
    provider,
    isCurrentlyInUse,
    nativeRoadObject
) {

    override fun toString(): String {
        return ("Bridge() " + super.toString())
    }
}
