/*
 * Rider identity fields mapped by Gson; the class implements Java Serializable, so a rider can be
 * stored as serialized bytes.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RiderDto(
  @SerializedName("id") val id: String,
  @SerializedName("fullName") val fullName: String,
  @SerializedName("phoneNumber") val phoneNumber: String,
): Serializable
