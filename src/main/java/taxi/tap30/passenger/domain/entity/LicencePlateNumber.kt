/*
 * Models a vehicle licence plate as a closed set of Serializable variants, each with fields whose
 * Gson names match the property names. Most variants that carry a first part, second part and
 * province code also implement ThreePartPlateNumber, so one code path can read them alike. The
 * other variants carry their own shapes and need per-type handling, which a when over the sealed
 * class can check for exhaustiveness. @Immutable lets Compose treat instances as unchanging.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Immutable
sealed class LicencePlateNumber :
    Serializable {

    /**
     * Plain string names, one per plate kind; nothing in this class maps them to the subclasses.
     */
    companion object {
        const val NORMAL = "NORMAL"
        const val PUBLIC_TRANSPORT = "PUBLIC_TRANSPORT"
        const val OTHER = "OTHER"
        const val WHEELCHAIR = "WHEELCHAIR"
        const val MOTORCYCLE = "MOTORCYCLE"
        const val TAXI = "TAXI"
        const val FREE_ZONE = "FREE_ZONE"
    }

    @Immutable
    interface ThreePartPlateNumber {
        val firstPart: String
        val secondPart: String
        /**
         * Defaults to null. Disabled keeps the default, while Normal, PublicTransport and Taxi
         * override it with a non-null String.
         */
        val letter: String?
            get() = null
        val provinceCode: String
    }

    data class Normal(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
    ) : LicencePlateNumber(), ThreePartPlateNumber

    data class PublicTransport(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("letter")
        override val letter: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
    ) : LicencePlateNumber(), ThreePartPlateNumber

    /**
     * This is the only nullable field across the variants, so readers must handle a missing plate
     * number.
     */
    data class Other(
        @SerializedName("plateNumber")
        val plateNumber: String?,
    ) : LicencePlateNumber()

    data class Disabled(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
    ) : LicencePlateNumber(), ThreePartPlateNumber

    /**
     * Province code comes before letter here, unlike Normal, so positional construction differs
     * and named arguments avoid swapping them.
     */
    data class Taxi(
        @SerializedName("firstPart")
        override val firstPart: String,
        @SerializedName("secondPart")
        override val secondPart: String,
        @SerializedName("provinceCode")
        override val provinceCode: String,
        @SerializedName("letter")
        override val letter: String,
    ) : LicencePlateNumber(), ThreePartPlateNumber

    /**
     * It has no province code and does not implement ThreePartPlateNumber, despite sharing the
     * part names.
     */
    data class MotorCycle(
        @SerializedName("firstPart")
        val firstPart: String,
        @SerializedName("secondPart")
        val secondPart: String,
    ) : LicencePlateNumber()

    data class FreeZone(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("plateNumber")
        val plateNumber: String,
    ) : LicencePlateNumber()
}
