/*
 * Network error that Gson can fill with a signup payload; every instance passes
 * LoyaltyStatus.NOT_SIGNED_UP_IN_LOYALTY.id and its message to NetworkError.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName
import app.navigation12.LoyaltyStatus
import taxi.tap30.api.NetworkError
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload

data class LoyaltyHomeSignupError(@SerializedName("payload") val payload: LoyaltyHomeSignupErrorPayload, override val message: String?) : NetworkError(LoyaltyStatus.NOT_SIGNED_UP_IN_LOYALTY.id, message)
