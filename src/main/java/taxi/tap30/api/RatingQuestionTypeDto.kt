package taxi.tap30.api

import gd.JsonName

/**
 * Each annotated string equals its constant name, so a renamed constant must keep its string.
 */
enum class RatingQuestionTypeDto {
    @JsonName("BADGE")
    BADGE,

    @JsonName("TEXT")
    TEXT,
}
