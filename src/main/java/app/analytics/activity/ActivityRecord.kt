/*
 * Holds one analytics event as a flat record and converts it two ways: to a "$"-joined string that
 * fromString parses back, and to an ActivityDto for the API layer. toString and fromString share a
 * fixed field order, so adding or moving a field means changing both at the same index.
 */
package app.analytics.activity

import analytics.tracking.BadgeType
import analytics.tracking.BodyTextStyles
import analytics.tracking.GetBottomSheetTextGuideUseCase
import taxi.tap30.passenger.feature.superapp.analytics.data.api.ActivityDto

/**
 * Every field except label is optional; timestamp defaults to the current epoch milliseconds as
 * text, captured when the instance is built, and source and platform default to Android values.
 */
data class ActivityRecord(
    val label: BodyTextStyles,
    val stepNumber: Int? = null,
    val source: BadgeType? = BadgeType.ANDROID,
    val platform: String? = "ANDROID",
    val phoneNumber: String? = null,
    val cabUserId: Int? = null,
    val serviceKey: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val xAgent: String? = null,
    val ssoCookieToken: String? = null,
    val status: GetBottomSheetTextGuideUseCase? = null,
    val trackId: String? = null,
    val crashed: Boolean? = null,
    val canceled: Boolean? = null,
    val apiCallStatusCode: Int? = null,
    val apiCallErrorReason: String? = null,
    val apiCallUrl: String? = null,
    val timestamp: String? = System.currentTimeMillis().toString()
) {
    // "$"-separated form read back by fromString; platform is not written.
    override fun toString(): String {
        // Null fields are concatenated as the text "null", which fromString maps back to null; a
        // field value containing "$" would split into extra tokens and shift every later index.
        val separator = "$"
        return label.toString() + separator +
                stepNumber + separator +
                source + separator +
                phoneNumber + separator +
                cabUserId + separator +
                serviceKey + separator +
                accessToken + separator +
                refreshToken + separator +
                xAgent + separator +
                ssoCookieToken + separator +
                status + separator +
                trackId + separator +
                crashed + separator +
                canceled + separator +
                apiCallStatusCode + separator +
                apiCallErrorReason + separator +
                apiCallUrl + separator +
                timestamp
    }

    companion object {
        /**
         * Needs at least 18 tokens: fewer throws IndexOutOfBoundsException, and an unknown enum
         * name makes valueOf throw IllegalArgumentException. Because platform is not in the
         * string, the result carries the default "ANDROID". A stepNumber token of "null" or "abc"
         * becomes null through toIntOrNull, and crashed and canceled accept only exactly "true" or
         * "false".
         */
        fun fromString(string: String): ActivityRecord {
            val separator = "$"
            val tokens = string.split(separator)
            return ActivityRecord(
                label = BodyTextStyles.valueOf(tokens[0]),
                stepNumber = tokens[1].toIntOrNull(),
                source = tokens[2].nullToken()?.let { BadgeType.valueOf(it) },
                phoneNumber = tokens[3].nullToken(),
                cabUserId = tokens[4].toIntOrNull(),
                serviceKey = tokens[5].nullToken(),
                accessToken = tokens[6].nullToken(),
                refreshToken = tokens[7].nullToken(),
                xAgent = tokens[8].nullToken(),
                ssoCookieToken = tokens[9].nullToken(),
                status = tokens[10].nullToken()?.let { GetBottomSheetTextGuideUseCase.valueOf(it) },
                trackId = tokens[11].nullToken(),
                crashed = tokens[12].toBooleanStrictOrNull(),
                canceled = tokens[13].toBooleanStrictOrNull(),
                apiCallStatusCode = tokens[14].toIntOrNull(),
                apiCallErrorReason = tokens[15].nullToken(),
                apiCallUrl = tokens[16].nullToken(),
                timestamp = tokens[17].nullToken()
            )
        }

        /**
         * Only the exact text "null" becomes null; an empty token stays an empty string.
         */
        private fun String.nullToken(): String? = takeIf { it != "null" }

         /**
          * Declared inside the companion, so callers need the companion in scope. For a null
          * source, status or cabUserId, toString() yields the text "null" rather than a null
          * field, while the other nullable fields pass through as null.
          */
         fun ActivityRecord.toActivityDto(): ActivityDto {
             return ActivityDto(
                 label = label.toString(),
                 step_number = stepNumber,
                 source = source.toString(),
                 phone_number = phoneNumber,
                 cab_user_id = cabUserId.toString(),
                 service_key = serviceKey,
                 access_token = accessToken,
                 refresh_token = refreshToken,
                 platform = platform,
                 x_agent = xAgent,
                 sso_cookie_token = ssoCookieToken,
                 status = status.toString(),
                 track_id = trackId,
                 crashed = crashed,
                 canceled = canceled,
                 api_call_status_code = apiCallStatusCode,
                 api_call_error_reason = apiCallErrorReason,
                 api_call_url = apiCallUrl,
                 timestamp = timestamp
             )
        }
    }
}
