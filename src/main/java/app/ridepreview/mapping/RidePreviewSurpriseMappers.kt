/*
 * Maps the ride preview surprise DTO two ways: into a plain surprise element, and into an
 * IncentiveQuest.Surprise whose status and message come from rewardId and isApplied.
 */
package app.ridepreview.mapping

import app.incentive.model.Incentive as IncentiveQuest
import app.incentive.model.IncentiveQuestDescriptions
import app.incentive.model.ApplyStatus as RewardStatus
import app.android.ext.getTypeName
import ridepreview.RidePreviewSurpriseElement
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewSurpriseElementDto

/**
 * The checks run in the same order as in getStatus, so a null rewardId wins even when isApplied is
 * true, and the message always matches the status.
 */
private fun RidePreviewSurpriseElementDto.getSurpriseMessage(): String =
    if (rewardId == null) "این بار شانس با شما یار نبود"
    else if (isApplied) "تخفیف سفر اعمال شد!"
    else "روی این سفرت تخفیف داری!"

internal fun RidePreviewSurpriseElementDto.getStatus(): RewardStatus =
    if (rewardId == null) RewardStatus.INVALID
    else if (isApplied) RewardStatus.APPLIED
    else RewardStatus.READY

/**
 * A disabled element gives no quest. An enabled element with no reward keeps an empty rewardId and
 * INVALID status. serviceKeys always holds only the NORMAL category name.
 */
internal fun RidePreviewSurpriseElementDto.toIncentiveQuest(): IncentiveQuest? =
    if (!isEnabled) null
    else
        IncentiveQuest.IncentiveSurpriseElement(
            id = rewardId.orEmpty(),
            serviceKeys = listOf(ServiceCategoryType.NORMAL.getTypeName()),
            status = getStatus(),
            descriptions = IncentiveQuestDescriptions(preview = getSurpriseMessage())
        )

internal fun RidePreviewSurpriseElementDto.toRidePreviewSurpriseElement() =
    RidePreviewSurpriseElement(
        isEnabled = isEnabled,
        rewardId = rewardId,
        isApplied = isApplied
    )
