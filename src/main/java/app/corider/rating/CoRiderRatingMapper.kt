package app.corider.rating

import app.corider.rating2.CoRiderRatingQuestion
import app.corider.rating2.CoRiderRatingQuestionOption
import app.corider.rating2.CoRiderRatingQuestionOptionReason
import passenger.feature.nps.coriderjustice.api.dto.CoRiderRatingQuestionDto
import passenger.feature.nps.coriderjustice.api.dto.CoRiderRatingQuestionOptionDto

/**
 * A null options list maps to an empty list, so the question always holds a non-null list.
 */
fun CoRiderRatingQuestionDto.toCoRiderRatingQuestion(): CoRiderRatingQuestion =
    CoRiderRatingQuestion(
        title = title,
        description = description,
        rateeRideUId = rateeRideUId,
        options = options.orEmpty().map { it.toRatingOption() }
    )

/**
 * Null reasons also become an empty list; each reason keeps its key and text unchanged.
 */
private fun CoRiderRatingQuestionOptionDto.toRatingOption(): CoRiderRatingQuestionOption =
    CoRiderRatingQuestionOption(
        rateKey = rateKey,
        title = title,
        reasons = reasons.orEmpty().map {
            CoRiderRatingQuestionOptionReason(
                key = it.key,
                text = it.text
            )
        }
    )
