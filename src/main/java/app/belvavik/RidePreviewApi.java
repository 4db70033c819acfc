package app.belvavik;

import app.ride.ui.PreviewServiceRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto;
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest;

public interface RidePreviewApi {
    /**
     * previewEtaEndpoint is passed on each call rather than fixed.
     */
    Object getPreviewServiceRoute(String serviceKey, String previewEtaEndpoint, Continuation<? super PreviewServiceRoute> continuation);

    /**
     * enableLog is a per-request switch.
     */
    Object getRidePreview(RidePreviewRequest requestModel, boolean enableLog, Continuation<? super RidePreviewDto> continuation);

    /**
     * Returns Unit, so the caller learns nothing beyond completion.
     */
    Object reportOnboardingDisplay(String suggestionSetId, String suggestionDisplayTrackingUrl, Continuation<? super Unit> continuation);
}
