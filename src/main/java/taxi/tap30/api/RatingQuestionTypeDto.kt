/*
 * Gives Gson the JSON strings BADGE and TEXT for the constants.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonName

enum class RatingQuestionTypeDto {
    @JsonName("BADGE")
    BADGE,

    @JsonName("TEXT")
    TEXT,
}
