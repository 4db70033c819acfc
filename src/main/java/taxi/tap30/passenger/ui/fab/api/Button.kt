/*
 * Holds a suggestion's action button: a title, an optional type and an optional payload, each read
 * from its JSON key.
 */
package taxi.tap30.passenger.ui.fab.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Type?,
    @SerializedName("payload")
    val payload: Payload?
) : Serializable
