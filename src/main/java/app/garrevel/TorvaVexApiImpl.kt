package app.garrevel

import app.ride.preview.TorvaVexOnboardingRepository
import app.ride.ui.PreviewServiceRoute
import taxi.tap30.passenger.torvavex.data.api.dto.ReportOnboardingDisplayRequestDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest
import torvavex.mapper.toPreviewServiceRouteDto
import app.belvavik.TorvaVexApi as TorvaVexRepository
import app.torvavex.api.TorvaVexApi as TorvaVexService

/**
 * The ride preview repository over the preview endpoints. With categorization on (enableLog), the
 * tabbed v3.1 preview is requested; otherwise the plain v3 one.
 */
class TorvaVexApiImpl(
    private val apiService: TorvaVexService,
) : TorvaVexRepository, TorvaVexOnboardingRepository {

    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String): PreviewServiceRoute =
        checkNotNull(apiService.getPreviewServiceRoute(serviceKey, previewEtaEndpoint).toPreviewServiceRouteDto()) {
            "Incomplete preview service route for $serviceKey"
        }

    override suspend fun getTorvaVex(requestModel: TorvaVexRequest, enableLog: Boolean): TorvaVexDto =
        if (enableLog) apiService.getNewTorvaVexTabbed(requestModel).data
        else apiService.getNewTorvaVex(requestModel).data

    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) {
        apiService.reportOnboardingDisplay(
            ReportOnboardingDisplayRequestDto(
                onboardingId = suggestionSetId,
                displayId = suggestionDisplayTrackingUrl,
            )
        )
    }
}
