package peldato

import app.config4.GetAppConfigUseCase
import app.state4.PeldaToRepository

class PeldaToLoader(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val peldaToRepository: PeldaToRepository,
) {
    // Partner apps are only fetched when the app config enables them.
    suspend fun execute() {
        // A null config value or a missing peldaTo section skips the fetch without error.
        getAppConfigUseCase.execute().value
            ?.peldaTo
            ?.takeIf { it.enable }
            ?.let { peldaToRepository.fetchPeldaTo() }
    }
}
