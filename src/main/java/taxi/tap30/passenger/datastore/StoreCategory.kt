/*
 * Groups loyalty item details under a titled section carrying a collapsed flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One of the StoreItem subtypes.
 */
@Keep
data class StoreCategory (
    @SerializedName("title")
    val title: String,
    @SerializedName("collapsed")
    val collapsed: Boolean,
    @SerializedName("items")
    val items: List<LoyaltyItemDetail>
) : StoreItem(), Serializable
