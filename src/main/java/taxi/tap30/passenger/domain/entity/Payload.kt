/*
 * Models a closed set of payload shapes as immutable data classes whose properties Gson maps to
 * the JSON keys given by `c`, the aliased SerializedName annotation. Because Payload is sealed, a
 * `when` over it is exhaustive across these six subclasses.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName as c

sealed class Payload {
    /**
     * These are plain string constants; nothing in this class ties them to a subclass or uses
     * them.
     */
    companion object {
        const val WHEELCHAIR = "WHEELCHAIR"
        const val OTHER = "OTHER"
        const val FREE_ZONE = "FREE_ZONE"
        const val PUBLIC_TRANSPORT = "PUBLIC_TRANSPORT"
        const val NORMAL = "NORMAL"
        const val TAXI = "TAXI"
    }

    /**
     * Same fields as TaxiPayload, but as separate data classes their instances never compare equal
     * to each other.
     */
    data class DisabledPayload(
            @c("firstPart") val firstPart: String,
            @c("secondPart") val secondPart: String,
            @c("provinceCode") val provinceCode: String) : Payload()

    data class TaxiPayload(
            @c("firstPart") val firstPart: String,
            @c("secondPart") val secondPart: String,
            @c("provinceCode") val provinceCode: String) : Payload()

    data class FreeZonePayload(
            @c("icon") val icon: String,
            @c("plateNumber") val plateNumber: String) : Payload()

    /**
     * This is the only nullable property here; all others are non-null String.
     */
    data class OtherPayload(
            @c("plateNumber") val plateNumber: String?) : Payload()

    data class PublicTransportPayload(
            @c("firstPart") val firstPart: String,
            @c("secondPart") val secondPart: String,
            @c("letter") val letter: String,
            @c("provinceCode") val provinceCode: String) : Payload()

    /**
     * Same fields as PublicTransportPayload, but equality and hashCode still tell them apart by
     * class.
     */
    data class NormalPayload(
            @c("firstPart") val firstPart: String,
            @c("secondPart") val secondPart: String,
            @c("letter") val letter: String,
            @c("provinceCode") val provinceCode: String) : Payload()
}
