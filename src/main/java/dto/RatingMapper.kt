/*
 * Copies the rating DTO's score and both counts into the app model unchanged.
 */
package dto

import app.poi.model.PoiRating

fun PoiRatingDto.toPoiRating(): PoiRating =
    PoiRating(
        score = score,
        reviewCount = reviewCount,
        ratingCount = ratingCount,
    )
