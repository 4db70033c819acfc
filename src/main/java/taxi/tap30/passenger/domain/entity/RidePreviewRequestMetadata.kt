package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.riderequest.PassengerPurchaseFlowMetaData

/**
 * All fields are nullable; Gson leaves out null fields by default, so missing parts are absent
 * from the JSON.
 */
data class RidePreviewRequestMetadata(
    @SerializedName("flowType")
    val flowType: SelectLocationType?,
    @SerializedName("previewType")
    val previewType: SelectLocationType?,
    @SerializedName("ttpEvents")
    val events: PassengerPurchaseFlowMetaData?,
)
