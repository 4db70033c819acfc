package app.telnotra.rating

import app.telnotra.rating2.TelnoTraRatingQuestion
import app.telnotra.rating2.TelnoTraRatingQuestionOption
import app.telnotra.rating2.TelnoTraRatingQuestionOptionReason
import passenger.feature.nps.renvatra.api.dto.TelnoTraRatingQuestionDto
import passenger.feature.nps.renvatra.api.dto.TelnoTraRatingQuestionOptionDto

/**
 * A null options list maps to an empty list, so the question always holds a non-null list.
 */
fun TelnoTraRatingQuestionDto.toTelnoTraRatingQuestion(): TelnoTraRatingQuestion =
    TelnoTraRatingQuestion(
        title = title,
        description = description,
        rateeRideUId = rateeRideUId,
        options = options.orEmpty().map { it.toRatingOption() }
    )

/**
 * Null reasons also become an empty list; each reason keeps its key and text unchanged.
 */
private fun TelnoTraRatingQuestionOptionDto.toRatingOption(): TelnoTraRatingQuestionOption =
    TelnoTraRatingQuestionOption(
        rateKey = rateKey,
        title = title,
        reasons = reasons.orEmpty().map {
            TelnoTraRatingQuestionOptionReason(
                key = it.key,
                text = it.text
            )
        }
    )
