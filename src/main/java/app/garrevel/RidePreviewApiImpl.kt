/*
 * Adapts the ride preview service to two repository interfaces: it fetches a service route,
 * fetches a preview and reports an onboarding display. Each method makes one service call and
 * unwraps or maps the response. Exceptions from the service propagate to the caller.
 */
package app.garrevel

import app.ride.preview.RidePreviewOnboardingRepository
import app.ride.ui.PreviewServiceRoute
import taxi.tap30.passenger.ridepreview.data.api.dto.ReportOnboardingDisplayRequestDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest
import ridepreview.mapper.toPreviewServiceRouteDto
import app.belvavik.RidePreviewApi as RidePreviewRepository
import app.ridepreview.api.RidePreviewApi as RidePreviewService

/**
 * The ride preview repository over the preview endpoints. With categorization on (enableLog), the
 * tabbed v3.1 preview is requested; otherwise the plain v3 one.
 */
class RidePreviewApiImpl(
    private val apiService: RidePreviewService,
) : RidePreviewRepository, RidePreviewOnboardingRepository {

    /**
     * Throws IllegalStateException, with the service key in the message, when the mapper returns
     * null.
     */
    override suspend fun getPreviewServiceRoute(serviceKey: String, previewEtaEndpoint: String): PreviewServiceRoute =
        checkNotNull(apiService.getPreviewServiceRoute(serviceKey, previewEtaEndpoint).toPreviewServiceRouteDto()) {
            "Incomplete preview service route for $serviceKey"
        }

    /**
     * Only the response's data field is returned. The flag chooses the endpoint and changes
     * nothing else.
     */
    override suspend fun getRidePreview(requestModel: RidePreviewRequest, enableLog: Boolean): RidePreviewDto =
        if (enableLog) apiService.getNewRidePreviewTabbed(requestModel).data
        else apiService.getNewRidePreview(requestModel).data

    override suspend fun reportOnboardingDisplay(suggestionSetId: String, suggestionDisplayTrackingUrl: String) {
        // The suggestion set id is sent as onboardingId and the tracking URL as displayId.
        apiService.reportOnboardingDisplay(
            ReportOnboardingDisplayRequestDto(
                onboardingId = suggestionSetId,
                displayId = suggestionDisplayTrackingUrl,
            )
        )
    }
}
