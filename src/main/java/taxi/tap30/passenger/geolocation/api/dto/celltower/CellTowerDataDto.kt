/*
 * A Gson-mapped record of one cell tower reading; each property is bound to the JSON key named in
 * its SerializedName annotation.
 */
package taxi.tap30.passenger.geolocation.api.dto.celltower

import com.google.gson.annotations.SerializedName

/**
 * Only isRegistered and the radio type are non-null. Every numeric reading may be absent.
 */
class CellTowerDataDto(
    @SerializedName("isRegistered") val isRegistered: Boolean,
    @SerializedName("cellId") val cellId: Long?,
    @SerializedName("locationAreaCode") val locationAreaCode: Long?,
    @SerializedName("mobileCountryCode") val mobileCountryCode: Long?,
    @SerializedName("mobileNetworkCode") val mobileNetworkCode: Long?,
    @SerializedName("signalStrength") val signalStrength: Double?,
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("radioType") val cellTowerRadioType: CellTowerRadioTypeDto
)
