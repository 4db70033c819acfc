/*
 * Gson request body that sends the list of hint keys under keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ViewHintsRequest(
    @SerializedName("keys")
    val keys: List<String>,
)
