package navigation.tollcollection

import com.mapbox.navigator.RoadObject
import roadobject.RoadObjectBase

/**
 * A toll collection on the road.
 *
 * @param id identifier of the road object.
 * @param tollCollectionType toll-collection type.
 * @param name The toll collection name.
 * @param distance distance to this road object, if known.
 * @param provider the source of the road object.
 * @param isValid whether the road object is valid, if known.
 * @param nativeRoadObject the native road object this one wraps.
 */
class TollCollection constructor(
    id: String,
    val tollCollectionType: Int,
    val name: String?,
    distance: Double?,
    provider: String,
    isValid: Boolean?,
    nativeRoadObject: RoadObject
) : RoadObjectBase(id, 2, distance, provider, isValid, nativeRoadObject) {

    /**
     * Comparison requires the exact same runtime class, and the base class's own comparison must
     * also hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Using javaClass rather than a type check means a subclass instance is never equal to a
        // TollCollection, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        if (!super.equals(other)) return false

        other as TollCollection

        if (tollCollectionType != other.tollCollectionType) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from the base hash keeps objects that are equal under equals hashing alike.
        var result = super.hashCode()
        result = 31 * result + tollCollectionType
        // A null name contributes 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TollCollection(tollCollectionType=$tollCollectionType,name=$name), ${super.toString()}"
    }
}
