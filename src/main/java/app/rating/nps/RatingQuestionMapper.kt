/*
 * Loads a ride's rating questions and two reason lists from the ride repository and turns them
 * into question models keyed by rating value. Each question is built as a badge or text question
 * from the reasons its keys resolve to. The built question is then stored under every rating value
 * in its from..to range. Questions whose keys resolve to no reasons are dropped, so their rating
 * values get no entry.
 */
package app.rating.nps

import androidx.compose.runtime.internal.StabilityInferred
import app.state4.RideRepository
import ratingreason.RatingQuestion as RatingQuestion2
import ratingreason.RatingReasonItem
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingQuestionType
import taxi.tap30.passenger.domain.entity.nps.RatingReason
import taxi.tap30.passenger.domain.entity.RideId

@StabilityInferred(parameters = 0)
class RatingQuestionMapper(
    private val rideRepository: RideRepository,
) {
    /**
     * The triple holds, in order, the questions, the main reasons and the telnoTra reasons.
     */
    suspend fun execute(rideId: RideId): Map<Int, RatingQuestion2> {
        val questionsAndReasons = rideRepository.getRatingQuestionsAndReasons(rideId)
        return mapQuestionsToRatings(
            questionsAndReasons.first,
            questionsAndReasons.second,
            questionsAndReasons.third,
        )
    }

    private fun mapQuestionsToRatings(
        questions: List<RatingQuestion>,
        reasons: List<RatingReason>,
        telnoTraReasons: List<RatingReason>,
    ): Map<Int, RatingQuestion2> {
        // Later questions overwrite earlier ones for shared rating values. For example, if one
        // question covers 1..3 and the next covers 3..5, then rating 3 maps to the second. A
        // question with from greater than to contributes nothing.
        val questionsConfig = mutableMapOf<Int, RatingQuestion2>()
        for (question in questions) {
            // Both lookup maps are rebuilt on each iteration. If two reasons share a key,
            // associateBy keeps the last one.
            val reasonsList = reasons.associateBy { it.key }
            val coRiderReasonsList = telnoTraReasons.associateBy { it.key }
            // A null result leaves the range untouched, so those ratings keep whatever an earlier
            // question stored, or stay absent.
            buildQuestion(question, reasonsList, coRiderReasonsList)?.let { ratingQuestion ->
                for (range in question.from..question.to) {
                    questionsConfig[range] = ratingQuestion
                }
            }
        }
        return questionsConfig
    }

    private fun buildQuestion(
        question: RatingQuestion,
        reasonsList: Map<String, RatingReason>,
        coRiderReasonsList: Map<String, RatingReason>,
    ): RatingQuestion2? = when (question.type) {
        RatingQuestionType.BADGE -> buildBadgeQuestion(question, reasonsList, coRiderReasonsList)
        RatingQuestionType.TEXT -> buildTextQuestion(question, reasonsList, coRiderReasonsList)
    }

    private fun buildBadgeQuestion(
        question: RatingQuestion,
        reasonsList: Map<String, RatingReason>,
        coRiderReasonsList: Map<String, RatingReason>,
    ): RatingQuestion2.Badge? {
        val reasons = question.reasonKeys.toBadgeReasons(reasonsList)
        // Without at least one main reason the question is dropped. The co-rider answers, by
        // contrast, may be empty.
        if (reasons.isEmpty()) return null

        // The telnoTra keys are resolved only against the second reason list, never against the
        // main reasons.
        val telnoTraReasons = question.telnoTraValdeNexKeys.toBadgeReasons(coRiderReasonsList)
        return RatingQuestion2.Badge(
            answers = reasons,
            coRiderAnswers = telnoTraReasons,
            text = question.title,
            minimumRequiredReasons = question.minimumRequiredReasons,
            maximumRequiredReasons = question.maximumRequiredReasons,
            hasComments = question.showCommentBox,
        )
    }

    private fun buildTextQuestion(
        question: RatingQuestion,
        reasonsList: Map<String, RatingReason>,
        coRiderReasonsList: Map<String, RatingReason>,
    ): RatingQuestion2.Text? {
        val reasons = question.reasonKeys.toTextReasons(reasonsList)
        if (reasons.isEmpty()) return null

        val telnoTraReasons = question.telnoTraValdeNexKeys.toTextReasons(coRiderReasonsList)
        return RatingQuestion2.Text(
            answers = reasons,
            coRiderAnswers = telnoTraReasons,
            text = question.title,
            minimumRequiredReasons = question.minimumRequiredReasons,
            maximumRequiredReasons = question.maximumRequiredReasons,
            hasComments = question.showCommentBox,
        )
    }

    // Reasons without a badge are skipped
    private fun List<String>.toBadgeReasons(
        reasonsList: Map<String, RatingReason>,
    ): List<RatingReasonItem.Badge> = mapNotNull { reasonKey ->
        val reason = reasonsList[reasonKey]?.takeIf { it.badge != null } ?: return@mapNotNull null
        // The key order of the question is kept and unknown keys are dropped. A missing badge text
        // or icon URL becomes an empty string.
        RatingReasonItem.Badge(
            text = reason.badge?.text.orEmpty(),
            key = reason.key,
            icon = reason.badge?.icon?.thumbnailUrl.orEmpty(),
        )
    }

    /**
     * Unlike badges, any reason found by key is used, so only keys absent from the map are
     * skipped.
     */
    private fun List<String>.toTextReasons(
        reasonsList: Map<String, RatingReason>,
    ): List<RatingReasonItem.TextItem> = mapNotNull { reasonKey ->
        val reason = reasonsList[reasonKey] ?: return@mapNotNull null
        RatingReasonItem.TextItem(
            text = reason.text,
            key = reason.key,
            details = reason.details,
        )
    }
}
