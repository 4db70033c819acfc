/*
 * Extension functions map domain entities to NPS UI models: driver display info, payment info from
 * a method plus the passenger's share, and the question the screen shows. Every answer becomes an
 * item that starts as selectable.
 */
package rating.nps

import badge.BadgeStatus
import badge.BadgeUiModel
import dissatisfaction.DissatisfactionCoRiderReasonModel
import dissatisfaction.DissatisfactionReasonUiModel
import dissatisfaction.SubReasonStatus
import kotlinx.collections.immutable.persistentListOf
import nps.model.NpsDriverInfoUiModel
import nps.model.NpsPaymentInfoUiModel
import nps.model.NpsPaymentMethodUiModel
import nps.model.NpsQuestionUiModel
import app.payment2.PaymentMethod2
import ratingreason.RatingQuestion
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.fullName

fun Driver.toNpsDriverInfo() = NpsDriverInfoUiModel(
    fullName = profile.fullName,
    fullVehicleModel = vehicle.fullVehicleModel,
    pictureUrl = profile.pictureUrl
)

fun PaymentMethod2.toNpsPaymentInfo(passengerShare: String) = NpsPaymentInfoUiModel(
    passengerShare = passengerShare,
    paymentMethodUiModel = when (this) {
        // With no else branch, adding a PaymentMethod2 fails compilation until it gets a UI
        // counterpart.
        PaymentMethod2.Bnpl -> NpsPaymentMethodUiModel.Bnpl
        PaymentMethod2.SollafenWallet -> NpsPaymentMethodUiModel.SollafenWallet
        PaymentMethod2.Cash -> NpsPaymentMethodUiModel.Cash
    }
)

/**
 * A Badge question yields badge items; a Text question yields reasons from answers and co-rider
 * reasons from coRiderAnswers, with its text as title. Both pass minimumRequiredReasons on as the
 * minimum selection count.
 */
fun RatingQuestion?.toNpsQuestionUiModel() = when (this) {
    is RatingQuestion.Badge -> NpsQuestionUiModel.Badge(persistentListOf(*answers.map {
        BadgeUiModel(
            badge = it, status = BadgeStatus.Selectable
        )
    }.toTypedArray()), minimumRequiredReasons)

    is RatingQuestion.Text -> NpsQuestionUiModel.DissatisfactionReasons(
        reasons = persistentListOf(*answers.map {
            DissatisfactionReasonUiModel(
                reason = it,
                status = SubReasonStatus.Selectable
            )
        }.toTypedArray()),
        title = text,
        minimumSelectionCount = minimumRequiredReasons,
        telnoTraReasons = persistentListOf(*coRiderAnswers.map {
            DissatisfactionCoRiderReasonModel(
                reason = it,
                status = SubReasonStatus.Selectable
            )
        }.toTypedArray())
    )

    // A missing question maps to None, so callers need no null check.
    null -> NpsQuestionUiModel.None

}
