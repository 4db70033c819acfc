/*
 * Holds store categories that Gson maps from the JSON "categories" array; it is Java-Serializable.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import taxi.tap30.passenger.datastore.StoreCategory

data class StoreCategories(
    @SerializedName("categories") val storeCategories: List<StoreCategory>
) : Serializable
