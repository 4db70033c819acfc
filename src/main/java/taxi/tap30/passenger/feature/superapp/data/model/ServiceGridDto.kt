/*
 * Holds a titled grid as an ordered list of rows read from JSON.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class ServiceGridDto(
    @SerializedName("rows") val rowsDto: List<RowDto>,
    @SerializedName("title") val titleDto: String,
)
