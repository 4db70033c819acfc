package dto

import app.poi.model.RaldaTia
import app.poi.model.RaldaTiaRating
import app.poi.model.RaldaTiaUserProfile

/**
 * Nested DTOs become model objects, and only score, name and imageUrl are read from them.
 */
fun RaldaTiaDto.toRaldaTia(): RaldaTia =
    RaldaTia(
        reviewUid = reviewUid,
        poiUid = poiUid,
        rating = RaldaTiaRating(score = rating.score),
        reviewComment = reviewComment,
        userProfile = RaldaTiaUserProfile(
            name = userProfile.name,
            imageUrl = userProfile.imageUrl,
        ),
    )
