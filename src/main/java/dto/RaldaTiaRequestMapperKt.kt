package dto

import app.poi.model.SubmittedRaldaTia

/**
 * Wraps the flat score into the nested rating object that the request DTO expects.
 */
internal fun SubmittedRaldaTia.toRaldaTiaRequestDto(): RaldaTiaRequestDto {
    return RaldaTiaRequestDto(
        rating = RaldaTiaRatingDto(
            score = score,
        ),
        reviewComment = reviewComment,
    )
}
