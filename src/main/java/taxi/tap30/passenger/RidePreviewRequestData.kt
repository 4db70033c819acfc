package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.SelectLocationType

/**
 * Serializable, so every property type must also be Serializable or writing it fails at runtime.
 * Only origin and destinations pin JSON keys; the rest rely on property names.
 */
@Keep
data class RidePreviewRequestData(
    @SerializedName("origin") val origin: Coordinates,
    @SerializedName("destinations") val destinations: List<Coordinates>,
    val serviceKey: RidePreviewServiceKey?,
    val waitingTime: Int,
    val hasReturn: Boolean,
    val needTrunk: Boolean?,
    val silentMode: Boolean?,
    val gateway: Gateway = Gateway.CAB,
    val shouldShowLegacyFlow: Boolean = false,
    val shouldBackToLastDestination: Boolean = true,
    val shouldPopTopLevelBackStack: Boolean = false,
    val previewType: SelectLocationType? = null
) : Serializable
