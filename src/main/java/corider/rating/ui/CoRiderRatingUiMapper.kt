package corider.rating.ui

import app.corider.rating2.CoRiderRatingQuestion
import app.corider.rating2.CoRiderRatingQuestionOption
import app.corider.rating2.CoRiderRatingQuestionOptionReason

/**
 * Reasons keep their source order; an empty list maps to an empty list.
 */
private fun CoRiderRatingQuestionOption.toOptionUiModel(): CoRiderRatingOptionUiModel {
    return CoRiderRatingOptionUiModel(
        rateKey = rateKey,
        title = title,
        reasons = reasons.map { it.toReasonUiModel() },
    )
}

private fun CoRiderRatingQuestionOptionReason.toReasonUiModel(): CoRiderRatingReasonUiModel {
    return CoRiderRatingReasonUiModel(
        key = key,
        text = text,
    )
}

/**
 * Copies every nested option and reason, keeping list order so the UI shows them as given.
 */
fun CoRiderRatingQuestion.toUiModel(): CoRiderRatingQuestionUiModel {
    return CoRiderRatingQuestionUiModel(
        title = title,
        description = description,
        rateeRideUId = rateeRideUId,
        options = options.map { it.toOptionUiModel() },
    )
}
