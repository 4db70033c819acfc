/*
 * Describes one service group's display settings, mapped from JSON by Gson.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "button" feeds groupButtonConfig, so the two names differ.
 */
data class InitGroupConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("button")
    val groupButtonConfig: GroupButtonConfig
)
