/*
 * Ticket status values for Gson, where each serialized name is exactly its constant name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class StatusDto {
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("NEW")
    NEW,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("REOPENED")
    REOPENED,
    @SerializedName("CLOSED")
    CLOSED
}
