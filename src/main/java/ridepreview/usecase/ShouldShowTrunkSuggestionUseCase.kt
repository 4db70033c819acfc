package ridepreview.usecase

import app.config4.GetAppConfigUseCase
import repository.LocationPoiRepository
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Decides whether to suggest the trunk option (the TrunkSuggestion popup) for a ride: only when the trunk
 * option is enabled and not already chosen, the config has a suggestion popup, and the origin or
 * one of the destinations lies in a place of a type the popup is meant for.
 */
class ShouldShowTrunkSuggestionUseCase(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val locationPoiRepository: LocationPoiRepository,
) {
    suspend fun execute(
        origin: Coordinates,
        destinations: List<Coordinates>,
        needsTrunk: Boolean,
    ): Boolean {
        if (needsTrunk) return false
        val needTrunkConfig = getAppConfigUseCase.execute().value?.serviceOptions?.needTrunk ?: return false
        if (!needTrunkConfig.enable) return false
        val placesToSuggest = needTrunkConfig.suggestionPopup?.placesToSuggest.orEmpty()
        if (placesToSuggest.isEmpty()) return false
        val pointsOfInterest = locationPoiRepository.lookup(listOf(origin) + destinations)
        return pointsOfInterest.any { it.type in placesToSuggest }
    }
}
