/*
 * Wraps a single Tip read from the JSON key "tip".
 */
package taxi.tap30.passenger.datastore.feature.tip

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Tip

/**
 * Unlike SubmittedTipResponse, it carries no payment transaction.
 */
@Keep
data class TipResponseDto(
    @SerializedName("tip")
    val tip: Tip
)
