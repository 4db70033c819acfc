/*
 * Models a service category as a fixed set of named objects, plus a CUSTOM case for any other
 * string, and maps strings onto them through valueOf.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import app.android.ext.getTypeName

@Keep
sealed class ServiceCategoryType {
    data object LINE : ServiceCategoryType()

    data object NORMAL : ServiceCategoryType()

    data object WAIT_AND_SHARE : ServiceCategoryType()

    data object DELIVERY : ServiceCategoryType()

    data object BIKE_DELIVERY : ServiceCategoryType()

    data object SOLLAFEN_MOTO : ServiceCategoryType()

    /**
     * Catches every string that valueOf cannot match and keeps it unchanged, so unknown categories
     * still parse.
     */
    data class CUSTOM(val value: String) : ServiceCategoryType()

    companion object {
        fun valueOf(value: String): ServiceCategoryType {
            // Compares the input with each object's getTypeName() result in turn, and the first
            // match wins.
            return when (value) {
                LINE.getTypeName() -> LINE
                NORMAL.getTypeName() -> NORMAL
                WAIT_AND_SHARE.getTypeName() -> WAIT_AND_SHARE
                DELIVERY.getTypeName() -> DELIVERY
                BIKE_DELIVERY.getTypeName() -> BIKE_DELIVERY
                SOLLAFEN_MOTO.getTypeName() -> SOLLAFEN_MOTO
                else -> CUSTOM(value)
            }
        }
    }
}
