package dranovo

import com.mapbox.navigator.RoadObject
import navigation.DranoVoBase

/**
 * Forwards every argument to DranoVoBase unchanged and inserts the fixed value 7 as its second
 * argument.
 */
class CustomDranoVo(
    id: String,
    distance: Double?,
    provider: String,
    withAdditionalInfo: Boolean?,
    nativeDranoVo: RoadObject,
) : DranoVoBase(
    id,
    7,
    distance,
    provider,
    withAdditionalInfo,
    nativeDranoVo
) {
    override fun toString(): String {
        return "Custom() ${super.toString()}"
    }
}
