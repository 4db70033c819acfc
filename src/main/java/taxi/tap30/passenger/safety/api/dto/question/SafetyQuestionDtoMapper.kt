/*
 * Converts a question DTO into the SafetyQuestion model, reducing its theme string to a
 * PriorityLevel.
 */
package taxi.tap30.passenger.safety.api.dto.question

import app.safety.mapping.toSafetyQuestionAnswer
import app.safety.model.PriorityLevel
import app.safety.model.SafetyQuestion

// Unknown or missing themes fall back to the primary level.
fun toQuestionTheme(theme: String?): PriorityLevel {
    // Example: "Secondary" with a capital S is unknown here and yields Primary.
    return when (theme) {
        SafetyQuestionDto.THEME_PRIMARY -> PriorityLevel.Primary
        SafetyQuestionDto.THEME_SECONDARY -> PriorityLevel.Secondary
        else -> PriorityLevel.Primary
    }
}

fun SafetyQuestionDto.toSafetyQuestion(): SafetyQuestion {
    // Numeric priority passes through unchanged, apart from the theme-derived PriorityLevel; null
    // description becomes an empty string.
    return SafetyQuestion(
        id = id,
        questionKey = question.key,
        questionText = question.title,
        answers = answers.map { it.toSafetyQuestionAnswer() },
        priority = priority,
        rideId = rideUId,
        theme = toQuestionTheme(theme),
        questionDescription = question.description ?: ""
    )
}
