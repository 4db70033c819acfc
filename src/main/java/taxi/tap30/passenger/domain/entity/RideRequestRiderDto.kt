/*
 * Rider reference carrying one id, which Gson reads and writes under the "id" key.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class RideRequestRiderDto(
    @SerializedName("id")
    val id: String,
) {
    companion object {
        /**
         * Returns null for a null id instead of building an instance.
         */
        fun newInstanceIfNotNull(id: String?): RideRequestRiderDto? {
            return if (id != null) RideRequestRiderDto(id)
            else null
        }
    }
}
