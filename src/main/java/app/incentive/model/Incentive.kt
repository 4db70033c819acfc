/*
 * Models incentive quests as a closed set of variants. Each variant fixes its RideOfferMode
 * through the superclass constructor, so type always matches the subclass and callers never pass
 * it. All variants share id, serviceKeys, status and descriptions. The rest carry their own data:
 * an expiry time, a score against a target, or a claim flag.
 */
package app.incentive.model

import app.ride5.QuestRideSuggestion
import taxi.tap30.passenger.domain.entity.TimeEpoch

sealed class Incentive(val type: RideOfferMode) {
    abstract val descriptions: IncentiveQuestDescriptions
    abstract val id: String
    abstract val serviceKeys: List<String>
    abstract val status: ApplyStatus

    data class IncentiveBackToBack(
        override val id: String,
        override val serviceKeys: List<String>,
        override val status: ApplyStatus,
        override val descriptions: IncentiveQuestDescriptions,
        val expiresAt: TimeEpoch
    ) : Incentive(RideOfferMode.BackToBack)

    /**
     * Nothing here checks that score stays within target, or that either value is non-negative.
     */
    data class IncentiveClassic(
        override val id: String,
        override val serviceKeys: List<String>,
        override val status: ApplyStatus,
        override val descriptions: IncentiveQuestDescriptions,
        val score: Int,
        val target: Int
    ) : Incentive(RideOfferMode.Classic)

    /**
     * dalraTo may be null. isClaimed is a separate field from status.
     */
    data class IncentiveReturnRide(
        override val id: String,
        override val serviceKeys: List<String>,
        override val status: ApplyStatus,
        override val descriptions: IncentiveQuestDescriptions,
        val expiresAt: TimeEpoch,
        val dalraTo: QuestRideSuggestion?,
        val isClaimed: Boolean
    ) : Incentive(RideOfferMode.EvraLio)

    /**
     * Carries only the shared fields, with no expiry or progress data.
     */
    data class IncentiveSurpriseElement(
        override val id: String,
        override val serviceKeys: List<String>,
        override val status: ApplyStatus,
        override val descriptions: IncentiveQuestDescriptions
    ) : Incentive(RideOfferMode.SurpriseElement)
}
