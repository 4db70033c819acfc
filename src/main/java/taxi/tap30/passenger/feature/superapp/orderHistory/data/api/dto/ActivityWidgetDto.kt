/*
 * Holds the widget data nested inside an active order, mapped field by field from JSON by Gson.
 * Only status and isDismissible are declared non-null, and plateNumber is read straight into the
 * domain LicencePlateNumber type.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

data class ActivityWidgetDto(
    @SerializedName("status") val status: String,
    @SerializedName("description") val description: String?,
    @SerializedName("artUrl") val artUrl: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("isDismissible") val isDismissible: Boolean,
    @SerializedName("plateNumber") val plateNumber: LicencePlateNumber?,
) {
    companion object {
        /**
         * Sample used by ActiveOrderDto.fixture, with cta and plateNumber null and isDismissible
         * false.
         */
        val fixture = ActivityWidgetDto(
            status = "رسیدم به خونه",
            description = ",کاشکی نمیرسیدم",
            artUrl = "https://i.ibb.co/PGFKZqjj/1512021c9d49cf270602f52d1e0f3bc726b46d2f.png",
            cta = null,
            isDismissible = false,
            plateNumber = null,
        )
    }
}
