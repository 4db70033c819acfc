/*
 * A thin RoadObjectBase subclass that passes its constructor values straight through, with the
 * fixed value 7 inserted as the second argument. toString prefixes the base text with "Custom() ".
 */
package roadobject

import com.mapbox.navigator.RoadObject
import navigation.RoadObjectBase

class CustomRoadObject(
    id: String,
    distance: Double?,
    provider: String,
    withAdditionalInfo: Boolean?,
    nativeRoadObject: RoadObject,
) : RoadObjectBase(
    id,
    7,
    distance,
    provider,
    withAdditionalInfo,
    nativeRoadObject
) {
    override fun toString(): String {
        return "Custom() ${super.toString()}"
    }
}
