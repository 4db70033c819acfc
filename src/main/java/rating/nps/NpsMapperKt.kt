package rating.nps

import badge.BadgeStatus
import badge.BadgeUiModel
import dissatisfaction.DissatisfactionTelnoTraReasonModel
import dissatisfaction.DissatisfactionReasonUiModel
import dissatisfaction.SubReasonStatus
import kotlinx.collections.immutable.persistentListOf
import nps.model.NpsDriverInfoUiModel
import nps.model.NpsPaymentInfoUiModel
import nps.model.NpsPaymentMethodUiModel
import nps.model.NpsQuestionUiModel
import nps.payment.PaymentMethod
import valdenex.RatingQuestion
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.fullName

fun Driver.toNpsDriverInfo() = NpsDriverInfoUiModel(
    driverName = profile.fullName,
    fullVehicleModel = vehicle.fullVehicleModel,
    driverImageUrl = profile.pictureUrl
)

fun PaymentMethod.toNpsPaymentInfo(passengerShare: String) = NpsPaymentInfoUiModel(
    passengerShare = passengerShare,
    paymentMethodUiModel = when (this) {
        // With no else branch, adding a PaymentMethod fails compilation until it gets a UI
        // counterpart.
        PaymentMethod.Bnpl -> NpsPaymentMethodUiModel.Bnpl
        PaymentMethod.SollafenWallet -> NpsPaymentMethodUiModel.SollafenWallet
        PaymentMethod.Cash -> NpsPaymentMethodUiModel.Cash
    }
)

/**
 * Answers map in order to Selectable items. With no else branch, a new RatingQuestion subtype must
 * be mapped here to compile.
 */
fun RatingQuestion?.toNpsQuestionUiModel() = when (this) {
    is RatingQuestion.IconQuestion -> NpsQuestionUiModel.Badge(persistentListOf(*answers.map {
        BadgeUiModel(
            text = it, badge = BadgeStatus.Selectable
        )
    }.toTypedArray()), minimumRequiredReasons)

    is RatingQuestion.TextQuestion -> NpsQuestionUiModel.DissatisfactionReasons(
        reasons = persistentListOf(*answers.map {
            // Only TextQuestion carries a title, and its driver and co-rider answers become
            // separate lists.
            DissatisfactionReasonUiModel(
                text = it,
                reason = SubReasonStatus.Selectable
            )
        }.toTypedArray()),
        title = text,
        minimumRequiredReasons = minimumRequiredReasons,
        telnoTraReasons = persistentListOf(*telnoTraAnswers.map {
            DissatisfactionTelnoTraReasonModel(
                text = it,
                status = SubReasonStatus.Selectable
            )
        }.toTypedArray())
    )

    // A missing question maps to None rather than to an empty badge list.
    null -> NpsQuestionUiModel.None

}
