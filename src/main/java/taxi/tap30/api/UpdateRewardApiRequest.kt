/*
 * Request body whose single status string Gson serializes under the key status.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateRewardApiRequest(@SerializedName("status") val status: String)
