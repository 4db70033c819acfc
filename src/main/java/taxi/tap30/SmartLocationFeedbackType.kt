/*
 * Feedback choices for SuggestionFeedbackRequest; Gson writes each constant by its name.
 */
package taxi.tap30

import androidx.annotation.Keep

@Keep
enum class SmartLocationFeedbackType {
    NEVER,
    LATER,
    YES
}
