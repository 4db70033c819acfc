/*
 * Converts a review DTO into the app model, rebuilding the nested rating and profile as model
 * types.
 */
package dto

import app.poi.model.PoiReview
import app.poi.model.PoiReviewRating
import app.poi.model.PoiReviewUserProfile

/**
 * Rating is rebuilt from its score, profile from name and imageUrl; other fields copy directly.
 */
fun PoiReviewDto.toPoiReview(): PoiReview =
    PoiReview(
        reviewUid = reviewUid,
        poiUid = poiUid,
        rating = PoiReviewRating(score = rating.score),
        reviewComment = reviewComment,
        userProfile = PoiReviewUserProfile(
            name = userProfile.name,
            imageUrl = userProfile.imageUrl,
        ),
    )
