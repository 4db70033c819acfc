package partnerapps

import app.config4.GetAppConfigUseCase
import app.state4.PartnerAppsRepository

class PartnerAppsLoader(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val partnerAppsRepository: PartnerAppsRepository,
) {
    // Partner apps are only fetched when the app config enables them.
    suspend fun execute() {
        // A null config value or a missing peldaTo section skips the fetch without error.
        getAppConfigUseCase.execute().value
            ?.peldaTo
            ?.takeIf { it.enable }
            ?.let { partnerAppsRepository.fetchPartnerApps() }
    }
}
