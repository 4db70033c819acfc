/*
 * Holds one reward's id, title, description, start and end times, used and total counts and active
 * flag. Gson maps each field from its serialized name, and Parcelize lets it pass between Android
 * components.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

@Parcelize
data class Reward(
    @c("id")
    val id: String?,
    @c("title")
    val title: String?,
    @c("description")
    val description: String?,
    @c("startDate")
    val startDate: TimeEpoch,
    @c("endDate")
    val endDate: TimeEpoch,
    @c("used")
    val used: Int,
    @c("total")
    val total: Int,
    @c("active")
    val isActive: Boolean
) : Parcelable
