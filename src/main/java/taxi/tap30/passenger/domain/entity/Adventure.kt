/*
 * Parcelable adventure holding its quests, status, optional reward and completion text, plus a
 * flag for whether quests run in order.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so UserReward and Quest must be types it can
 * parcel.
 */
@Parcelize
data class Adventure(
    val title: String,
    val description: String,
    val reward: UserReward?,
    val quests: List<Quest>,
    val status: AdventureStatus,
    val isSequential: Boolean,
    val completionDescription: String?,
) : Parcelable
