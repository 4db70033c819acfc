package restrictedarea

import com.mapbox.navigator.RoadObject
import dranovo.DranoVoBase

/**
 * Restricted-area road object. It passes the fixed type code to the shared base.
 */
class RestrictedArea(
    id: String,
    updatedAt: Double?,
    provider: String,
    isValid: Boolean?,
    nativeDranoVo: RoadObject
) : DranoVoBase(
    id,
    // Road object type of a restricted area.
    4,
    updatedAt,
    provider,
    isValid,
    nativeDranoVo
) {
    /**
     * Prefixes the base description so logs show the concrete type.
     */
    override fun toString(): String {
        return "RestrictedArea() " + super.toString()
    }
}
