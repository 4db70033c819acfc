/*
 * Quest states that Gson reads from JSON strings identical to each constant's name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class QuestStatusDto {
    @SerializedName("TODO")
    TODO,

    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,

    @SerializedName("DONE")
    DONE
}
