/*
 * Holds one active order as Gson reads it from JSON, with each property bound to the key in its
 * @SerializedName. Gson does not enforce Kotlin nullability, so a missing key can leave even a
 * non-null field holding null. ActiveOrdersDto carries a list of these, and the fixture draws on
 * ProgressDto and ActivityWidgetDto.fixture.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName
import app.common.modes.AnimationMode

/**
 * updatedAtEpoch is declared as a String, so any arithmetic or date handling must parse it first.
 */
data class ActiveOrderDto(
    @SerializedName("id") val id: String,
    @SerializedName("provider") val provider: String,
    @SerializedName("statusLabel") val statusLabel: String,
    @SerializedName("description") val description: String,
    @SerializedName("progress") val progress: ProgressDto?,
    @SerializedName("badge") val badge: BadgeDto?,
    @SerializedName("artUrl") val artUrl: String,
    @SerializedName("activityWidget") val activityWidget: ActivityWidgetDto?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("updatedAtEpoch") val updatedAtEpoch: String,
) {
    companion object {
        /**
         * Fixed sample instance reused by ActiveOrdersDto.fixture; badge and status are left null,
         * while progress uses AnimationMode.LINEAR.
         */
        val fixture = ActiveOrderDto(
            id = "id",
            provider = "سوپرمارکت نمونه",
            statusLabel = "در انتظار تایید فروشگاه",
            description = "ارسال به خانه",
            progress = ProgressDto(40, 100, AnimationMode.LINEAR),
            badge = null,
            artUrl = "https://i.ibb.co/PGFKZqjj/1512021c9d49cf270602f52d1e0f3bc726b46d2f.png",
            activityWidget = ActivityWidgetDto.fixture,
            cta = "www.google.com",
            status = null,
            type = "CAB",
            updatedAtEpoch = "19893",
        )
    }
}
