package usecase

import ridepreview.usecase.HasPrebookBadgeUseCase
import ridepreview.usecase.IsPrebookServiceEnabledUseCase

/**
 * The prebook badge is shown only while prebook is offered for the current service and badge
 * showings remain.
 */
class ShouldShowPrebookBadgeUseCase(
    private val isPrebookServiceEnabledUseCase: IsPrebookServiceEnabledUseCase,
    private val hasPrebookBadgeUseCase: HasPrebookBadgeUseCase,
) {
    fun execute(): Boolean = isPrebookServiceEnabledUseCase.execute() && hasPrebookBadgeUseCase.execute()
}
