package telnotra.rating.ui

import app.telnotra.rating2.TelnoTraRatingQuestion
import app.telnotra.rating2.TelnoTraRatingQuestionOption
import app.telnotra.rating2.TelnoTraRatingQuestionOptionReason

/**
 * Reasons keep their source order; an empty list maps to an empty list.
 */
private fun TelnoTraRatingQuestionOption.toOptionUiModel(): TelnoTraRatingOptionUiModel {
    return TelnoTraRatingOptionUiModel(
        rateKey = rateKey,
        title = title,
        reasons = reasons.map { it.toReasonUiModel() },
    )
}

private fun TelnoTraRatingQuestionOptionReason.toReasonUiModel(): TelnoTraRatingReasonUiModel {
    return TelnoTraRatingReasonUiModel(
        key = key,
        text = text,
    )
}

/**
 * Copies every nested option and reason, keeping list order so the UI shows them as given.
 */
fun TelnoTraRatingQuestion.toUiModel(): TelnoTraRatingQuestionUiModel {
    return TelnoTraRatingQuestionUiModel(
        title = title,
        description = description,
        rateeRideUId = rateeRideUId,
        options = options.map { it.toOptionUiModel() },
    )
}
