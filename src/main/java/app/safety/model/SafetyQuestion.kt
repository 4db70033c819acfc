/*
 * Models a safety question for one ride, with its key, text, description, priority, theme and the
 * answers it offers.
 */
package app.safety.model

/**
 * As a data class, equality compares every field, including the answers list element by element.
 */
data class SafetyQuestion(
    val id: String,
    val questionKey: String,
    val questionText: String,
    val questionDescription: String,
    val answers: List<SafetyQuestionAnswer>,
    val priority: Int,
    val rideId: String,
    val theme: PriorityLevel,
) {
    companion object {
        /**
         * Sample instance with an empty description, priority 1, Primary theme, and yes/no answers
         * that both have no action response.
         */
        val mock = SafetyQuestion(
            id = "question id",
            rideId = "ride id",
            questionKey = "question key",
            questionText = "text",
            questionDescription = "",
            priority = 1,
            answers = listOf(
                SafetyQuestionAnswer(
                    key = "yes key",
                    text = "yes",
                    actionsResponse = null,
                ),
                SafetyQuestionAnswer(
                    key = "no key",
                    text = "no",
                    actionsResponse = null,
                )
            ),
            theme = PriorityLevel.Primary
        )
    }
}
