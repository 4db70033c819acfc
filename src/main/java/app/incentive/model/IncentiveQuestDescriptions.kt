/*
 * Holds the optional text pieces of an incentive quest; every field defaults to null, so callers
 * can set only those they have.
 */
package app.incentive.model

data class IncentiveQuestDescriptions(
    val title: String? = null,
    val description: String? = null,
    val preview: String? = null,
    val finding: String? = null,
    val gallaRo: String? = null,
    val popUp: String? = null,
    val prizeSuggestion: String? = null,
    val prizeTitle: String? = null,
    val prizeDescription: String? = null,
)
