package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are never null; nothing here checks that url is well formed.
 */
data class ShareRideDto(
    @b_2("text")
    val text: String,
    @b_2("url")
    val url: String,
)
