package app.ixdadex

import app.config4.GetAppConfigUseCase
import app.belvavik.TorvaVexApi
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

class GetTorvaVexDtoUseCase(
    private val torvaVexRepository: TorvaVexApi,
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
        torvaVexRequest: TorvaVexRequest,
    ): TorvaVexDto =
        torvaVexRepository.getTorvaVex(
            torvaVexRequest,
            isCategorizationEnabled(),
        )
}
