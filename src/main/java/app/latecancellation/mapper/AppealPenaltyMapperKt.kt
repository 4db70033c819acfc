/*
 * Builds the success model from the DTO: text becomes description, and the button label is the
 * first button's text, or null when there are no buttons.
 */
package app.latecancellation.mapper

import app.appeal.AppealPenaltySuccess
import ir.sollafen.latecancellation.api.model.AppealPenaltyNotificationResponseDto

fun AppealPenaltyNotificationResponseDto.toAppealPenaltySuccess(): AppealPenaltySuccess {
    return AppealPenaltySuccess(
        title = title,
        description = text,
        buttonLabel = buttons.firstOrNull()?.text
    )
}
