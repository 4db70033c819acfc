/*
 * Wraps a native navigator road object as a restricted area. It passes a fixed type code to the
 * base class and prefixes the base toString with its own name.
 */
package restrictedarea

import com.mapbox.navigator.RoadObject
import roadobject.RoadObjectBase

class RestrictedArea(
    id: String,
    updatedAt: Double?,
    provider: String,
    isValid: Boolean?,
    nativeRoadObject: RoadObject
) : RoadObjectBase(
    id,
    // Road object type of a restricted area.
    4,
    updatedAt,
    provider,
    isValid,
    nativeRoadObject
) {
    override fun toString(): String {
        return "RestrictedArea() " + super.toString()
    }
}
