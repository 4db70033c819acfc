package app.ixdadex

import app.config4.GetAppConfigUseCase
import app.belvavik.RidePreviewApi
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

class GetRidePreviewDtoUseCase(
    private val ridePreviewRepository: RidePreviewApi,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) {
    /**
     * A missing config, section or flag counts as disabled, so categorization stays off until
     * config is available.
     */
    private fun isCategorizationEnabled(): Boolean {
        val appConfig = getAppConfigUseCase.execute().value
        return (appConfig?.torvaVexCategorization?.enable == true)
    }

    /**
     * The flag is read on each call, so every request uses the current config value.
     */
    suspend fun execute(
        ridePreviewRequest: RidePreviewRequest,
    ): RidePreviewDto =
        ridePreviewRepository.getRidePreview(
            ridePreviewRequest,
            isCategorizationEnabled(),
        )
}
