/*
 * Represents a quest with progress counts, conditions, a start and end time and an optional
 * reward.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type here must itself be parcelable.
 */
@Parcelize
data class Quest(
    val title: String,
    val status: QuestStatus,
    val total: Int,
    val done: Int,
    val conditions: List<String>,
    val startDate: TimeEpoch,
    val endDate: TimeEpoch,
    val reward: UserReward?
) : Parcelable
