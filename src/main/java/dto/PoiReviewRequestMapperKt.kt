/*
 * Maps a submitted review to its request DTO, wrapping the score in a rating.
 */
package dto

import app.poi.model.SubmittedPoiReview

internal fun SubmittedPoiReview.toPoiReviewRequestDto(): PoiReviewRequestDto {
    return PoiReviewRequestDto(
        rating = PoiReviewRatingDto(
            score = score,
        ),
        reviewComment = reviewComment,
    )
}
