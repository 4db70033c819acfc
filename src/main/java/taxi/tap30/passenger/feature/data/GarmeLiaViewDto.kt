package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Property detail reads the JSON key "details", fixed by its annotation.
 */
@Keep
data class GarmeLiaViewDto(
    @SerializedName("preview")
    val preview: GarmeLiaPreviewDto,
    @SerializedName("details")
    val detail: GarmeLiaViewDetailsDto
)
