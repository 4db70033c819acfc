package app.belvavik

import app.ride.ui.PreviewServiceRoute

import kotlin.Unit

import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

interface RidePreviewApi {
    /**
     * previewEtaEndpoint is passed on each call rather than fixed.
     */
    suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String): PreviewServiceRoute

    /**
     * enableLog is a per-request switch.
     */
    suspend fun getRidePreview(requestModel: RidePreviewRequest, enableLog: Boolean): RidePreviewDto

    /**
     * Returns Unit, so the caller learns nothing beyond completion.
     */
    suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String)
}
