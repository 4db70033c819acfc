/*
 * Serializable loyalty message with only a title; @Keep stops code shrinking from removing or
 * renaming it.
 */
package taxi.tap30.passenger.common.platform

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyMessage(@SerializedName("title") val title: String) : Serializable
