/*
 * Describes one loyalty store item parsed from JSON, as a StoreItem that is also Serializable so
 * the whole object can be passed on.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key special fills isSpecial; code and instruction are nullable and may be missing.
 */
@Keep
data class LoyaltyItemDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("description")
    val description: StoreItemDescription,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("background")
    val background: StoreItemBackground,
    @SerializedName("price")
    val price: Int,
    @SerializedName("remainingCount")
    val remainingCount: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("special")
    val isSpecial: Boolean,
    @SerializedName("instruction")
    val instruction: Instruction?
) : StoreItem(), Serializable
