/*
 * Turns a review-list response into a PoiReviewsPage, mapping each review and passing the token
 * unchanged.
 */
package dto

import app.poi.model.PoiReviewsPage

fun ListPoiReviewsResponseDto.toPoiReviewsPage(): PoiReviewsPage = PoiReviewsPage(
    reviews = reviews.map { it.toPoiReview() },
    nextPageToken = nextPageToken,
)
