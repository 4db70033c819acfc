package app.belvavik

import app.ride.ui.PreviewServiceRoute

import kotlin.Unit

import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

interface TorvaVexApi {
    /**
     * previewEtaEndpoint is passed on each call rather than fixed.
     */
    suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String): PreviewServiceRoute

    /**
     * enableLog is a per-request switch.
     */
    suspend fun getTorvaVex(requestModel: TorvaVexRequest, enableLog: Boolean): TorvaVexDto

    /**
     * Returns Unit, so the caller learns nothing beyond completion.
     */
    suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String)
}
