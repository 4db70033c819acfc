/*
 * Enum of adventure states. Each SerializedName equals its constant's name, so Gson maps the JSON
 * strings one to one.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class AdventureStatusDto {
    @SerializedName("TODO")
    TODO,

    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,

    @SerializedName("DONE")
    DONE,
}
