/*
 * Maps quest DTOs from the API into app incentive models. toIncentiveQuest picks the Incentive
 * subtype by quest type and drops quests that have blank ids or are already finished. It uses two
 * helpers: toQuestStatus derives an ApplyStatus from the prize status, and toQuestInfo gathers the
 * titles and texts. The location and ride-suggestion mappers convert the nested return-ride prize
 * data.
 */
package incentive.quest.mapping

import incentive.api.QuestDto
import incentive.api.QuestLocationDto
import incentive.api.QuestPrizeStatusDto
import incentive.api.QuestRideSuggestionDto
import taxi.tap30.api.QuestStatusDto
import incentive.api.QuestTypeDto
import incentive.api.ReturnRideQuestStatusDto
import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import ride.notification.toCoordinates
import app.ride5.QuestLocation
import app.ride5.QuestRideSuggestion
import app.ride5.TripLeg

/**
 * A null title becomes an empty string.
 */
fun QuestLocationDto.toQuestLocation(): QuestLocation = QuestLocation(
    coordinates = location.toCoordinates(),
    title = title.orEmpty()
)

fun QuestRideSuggestionDto.toQuestRideSuggestion(): QuestRideSuggestion {
    return QuestRideSuggestion(
        origin = origin.toQuestLocation(),
        destination = destination.toQuestLocation(),
        prizeSuggestion = description
    )
}

fun ReturnRideQuestStatusDto.toReturnRideQuestStatus(): TripLeg {
    // This when has no else branch, so a new DTO value stops compilation until it is mapped here.
    return when (this) {
        ReturnRideQuestStatusDto.Departure -> TripLeg.Departure
        ReturnRideQuestStatusDto.Return -> TripLeg.Return
        ReturnRideQuestStatusDto.None -> TripLeg.None
    }
}

fun QuestDto.toIncentiveQuest(): Incentive? {
    // A blank id, whether empty or whitespace-only, yields null whatever the quest type.
    if (this.id.isBlank()) return null
    return when (this.type) {
        QuestTypeDto.Classic -> {
            if (this.prize.status == QuestPrizeStatusDto.PAID) return null
            Incentive.IncentiveClassic(
                id = this.id,
                serviceKeys = this.serviceKeys,
                status = toQuestStatus(),
                descriptions = toQuestInfo(),
                score = this.score,
                target = this.target
            )
        }

        QuestTypeDto.EvraLio -> {
            // Return-ride quests are dropped only once the quest itself is DONE. A paid prize on
            // an unfinished quest is kept, and isClaimed reports it as true.
            if (this.status == QuestStatusDto.DONE) return null
            Incentive.IncentiveReturnRide(
                id = this.id,
                serviceKeys = this.serviceKeys,
                status = toQuestStatus(),
                descriptions = toQuestInfo(),
                expiresAt = this.prize.expiresAt,
                dalraTo = this.prize.dalraTo?.toQuestRideSuggestion(),
                isClaimed = this.prize.status == QuestPrizeStatusDto.PAID
            )
        }

        QuestTypeDto.BackToBack -> {
            // Back-to-back quests follow the same DONE rule as return-ride ones and carry only the
            // prize expiry beyond the shared fields.
            if (this.status == QuestStatusDto.DONE) return null
            Incentive.IncentiveBackToBack(
                id = this.id,
                serviceKeys = this.serviceKeys,
                status = toQuestStatus(),
                descriptions = toQuestInfo(),
                expiresAt = this.prize.expiresAt
            )
        }
    }
}

private fun QuestDto.toQuestStatus() = when (this.type) {
    // this@toQuestStatus names the same receiver as the plain this used in the other branches.
    QuestTypeDto.Classic -> when (this@toQuestStatus.prize.status) {
        QuestPrizeStatusDto.UNAVAILABLE -> ApplyStatus.TODO
        QuestPrizeStatusDto.CREATED -> ApplyStatus.READY
        QuestPrizeStatusDto.PAID -> ApplyStatus.APPLIED
    }

    QuestTypeDto.EvraLio -> when (this.prize.status) {
        QuestPrizeStatusDto.PAID -> ApplyStatus.APPLIED
        else -> ApplyStatus.TODO
    }

    // This maps the same way as the Classic branch, but because back-to-back quests are filtered
    // on quest status, a PAID prize can still reach APPLIED here.
    QuestTypeDto.BackToBack -> when (this.prize.status) {
        QuestPrizeStatusDto.UNAVAILABLE -> ApplyStatus.TODO
        QuestPrizeStatusDto.CREATED -> ApplyStatus.READY
        QuestPrizeStatusDto.PAID -> ApplyStatus.APPLIED
    }
}

/**
 * The description (subtitle) is always null; title comes from the quest, prize title and description from its prize.
 */
private fun QuestDto.toQuestInfo() = IncentiveQuestDescriptions(
    title = title,
    description = null,
    preview = description.preview,
    finding = description.finding,
    gallaRo = description.gallaRo,
    popUp = description.popUp,
    prizeSuggestion = description.prizeSuggestion,
    prizeTitle = prize.title,
    prizeDescription = prize.description
)
