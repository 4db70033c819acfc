/*
 * Describes a user's reward with expiry, usage counts and status; Parcelize generates its
 * Parcelable code.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReward(
    val id: String,
    val title: String,
    val description: String,
    val expiredAt: TimeEpoch,
    val used: Int,
    val total: Int,
    val status: Status,
    val deactivable: Boolean
) : Parcelable {
    enum class Type { Normal }
    /**
     * Each status carries an uppercase key string, apart from the constant's own name.
     */
    enum class Status(val key: String) {
        Active("ACTIVE"),
        UNAVAILABLE("UNAVAILABLE"),
        Deactivated("DEACTIVATED")
    }
}
