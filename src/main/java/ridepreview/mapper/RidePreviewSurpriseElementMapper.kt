package ridepreview.mapper

import app.incentive.model.ApplyStatus
import app.incentive.model.Incentive
import app.incentive.model.IncentiveQuestDescriptions
import app.ride.ui.RidePreviewSurpriseElement
import app.android.ext.getTypeName
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewSurpriseElementDto

/**
 * The three messages follow the same branches, in the same order, as getStatus: no reward,
 * applied, then ready.
 */
private fun RidePreviewSurpriseElementDto.getStatusMessage(): String {
    return if (rewardId == null) "این بار شانس با شما یار نبود" else if (isApplied) "تخفیف سفر اعمال شد!" else "روی این سفرت تخفیف داری!"
}


/**
 * A null rewardId yields INVALID even when isApplied is true, because that check comes first.
 */
internal fun RidePreviewSurpriseElementDto.getStatus(): ApplyStatus {
    return when {
        rewardId == null -> ApplyStatus.INVALID
        isApplied -> ApplyStatus.APPLIED
        else -> ApplyStatus.READY
    }
}


/**
 * A disabled element yields no incentive. A null rewardId becomes an empty id with INVALID status.
 * Service keys are always NORMAL only.
 */
internal fun RidePreviewSurpriseElementDto.toIncentiveQuest(): Incentive? {
    return if (!isEnabled)
        null
    else
        Incentive.IncentiveSurpriseElement(
            id = rewardId ?: "",
            serviceKeys = listOf(ServiceCategoryType.NORMAL.getTypeName()),
            status = getStatus(),
            descriptions = IncentiveQuestDescriptions(preview = getStatusMessage())
        )
}


internal fun RidePreviewSurpriseElementDto.toRidePreviewSurpriseElement(): RidePreviewSurpriseElement {
    return RidePreviewSurpriseElement(
        isEnabled = isEnabled,
        rewardId = rewardId,
        isApplied = isApplied,
    )
}
