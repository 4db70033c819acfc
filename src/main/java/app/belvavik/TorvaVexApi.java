package app.belvavik;

import app.ride.ui.PreviewServiceRoute;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto;
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest;

public interface TorvaVexApi {
    /**
     * previewEtaEndpoint is passed on each call rather than fixed.
     */
    Object getPreviewServiceRoute(String serviceKey, String previewEtaEndpoint, Continuation<? super PreviewServiceRoute> continuation);

    /**
     * enableLog is a per-request switch.
     */
    Object getTorvaVex(TorvaVexRequest requestModel, boolean enableLog, Continuation<? super TorvaVexDto> continuation);

    /**
     * Returns Unit, so the caller learns nothing beyond completion.
     */
    Object reportOnboardingDisplay(String suggestionSetId, String suggestionDisplayTrackingUrl, Continuation<? super Unit> continuation);
}
