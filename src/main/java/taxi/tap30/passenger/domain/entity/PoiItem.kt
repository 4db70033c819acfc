/*
 * Models a point of interest as a sealed type with two Gson-mapped variants, plus a deserializer
 * that picks the variant from the JSON "type" field. Each variant has a private constructor, so
 * other code cannot build one directly; Gson creates them reflectively when the context
 * deserializes the whole object into the chosen class.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.JsonDeserializer
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class PoiItem : Serializable {
    companion object {
        val poiItemPayloadDeserializer = JsonDeserializer<PoiItem?> { json, _, context ->
            val jsonObject = json.asJsonObject
            try {
                // A missing "type" field makes get return null and asString throw, which the catch
                // logs.
                when (jsonObject.get("type").asString) {
                    "CIRCLED" ->
                        context.deserialize(
                            jsonObject, CircledPoiItem::class.java,
                        ) as PoiItem

                    "ICON" ->
                        context.deserialize(
                            jsonObject, MarkerPoiItem::class.java,
                        ) as PoiItem

                    else -> {
                        // Unknown types become null instead of an error, so callers must expect
                        // null items.
                        null
                    }
                }
            } catch (e: Exception) {
                // Any failure is printed and then rethrown, so parsing still fails.
                e.printStackTrace()
                throw e
            }
        }
    }

    data class CircledPoiItem private constructor(
        @SerializedName("additionalInfo")
        val additionalInfo: CircledItemPayload,
        @SerializedName("id")
        val id: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("category")
        val category: PoiCategory,
        @SerializedName("type")
        val type: String,

        ) : PoiItem()

    data class MarkerPoiItem private constructor(
        @SerializedName("additionalInfo")
        val additionalInfo: MarkerItemPayload,
        @SerializedName("id")
        val id: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("category")
        val category: PoiCategory,
        @SerializedName("type")
        val type: String,

        ) : PoiItem()
}
