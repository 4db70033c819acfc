/*
 * Lists the three feedback answers, which Gson writes and reads as the strings NEVER, LATER and
 * YES.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class SmartLocationFeedbackTypeDto {
    @SerializedName("NEVER")
    NEVER,
    @SerializedName("LATER")
    LATER,
    @SerializedName("YES")
    YES
}
