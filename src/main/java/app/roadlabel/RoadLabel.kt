/*
 * Holds a road name, shield image bytes and shield name. Equality, hashing and text form are
 * written by hand so the shield ByteArray is handled by content rather than by array identity.
 * Because equals uses contentEquals and hashCode uses contentHashCode, equal labels give equal
 * hash codes.
 */
package app.roadlabel

/**
 * [RoadLabel] model represents information about road name.
 *
 * @property roadName The name of the road.
 * @property shield The shield image of the road.
 * @property shieldName The name of the road shield.
 */
@Deprecated(message = "The model is redundant as the information can be obtained directly using Road object under com.mapbox.navigation.base.road.model. The constructor will be removed.")
class RoadLabel @JvmOverloads constructor(
    @Deprecated(message = "Use Road.components.text instead.")
    val roadName: String? = null,
    @Deprecated(message = "Use Road.components.shield instead.")
    val shield: ByteArray? = null,
    @Deprecated(message = "Does not exist anymore.")
    val shieldName: String? = null,
) {
    @Deprecated(message = "The method is deprecated and will be removed.")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so this check also rejects null.
        if (javaClass != other?.javaClass) return false

        other as RoadLabel

        if (roadName != other.roadName) return false
        // Two null shields count as equal, while exactly one null shield makes the labels differ.
        if (shield != null) {
            if (other.shield == null) return false
            if (!shield.contentEquals(other.shield)) return false
        } else if (other.shield != null) return false
        if (shieldName != other.shieldName) return false

        return true
    }
    @Deprecated(message = "The method is deprecated and will be removed.")
    override fun hashCode(): Int {
        var result = roadName?.hashCode() ?: 0
        // Each field is folded in with a multiplier of 31, and a null field adds 0, so a label
        // with all three fields null hashes to 0.
        result = 31 * result + (shield?.contentHashCode() ?: 0)
        result = 31 * result + (shieldName?.hashCode() ?: 0)
        return result
    }
    @Deprecated(message = "The method is deprecated and will be removed.")
    override fun toString(): String {
        // contentToString prints the shield bytes one by one, and prints null when there is no
        // shield.
        return "SelraLia(roadName=$roadName, shield=${shield?.contentToString()}, shieldName=$shieldName)"
    }
}
