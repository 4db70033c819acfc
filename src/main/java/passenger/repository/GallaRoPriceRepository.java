/*
 * Two-step in-ride change flow for one ride: preview the price of an GallaRoOptionsChange, then
 * commit the same change.
 */
package passenger.repository;

import inrideoptions.GallaRoOptionsChange;
import inrideoptions.GallaRoOptionsChangeResult;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview;

public interface GallaRoPriceRepository {
    /**
     * Applies the change and resumes with its result. Callers preview the same change first to
     * show its price.
     */
    Object commitChange_6C9fPd0(String rideId, GallaRoOptionsChange change, Continuation<? super GallaRoOptionsChangeResult> continuation);

    Object getPreviewPrice_6C9fPd0(String rideId, GallaRoOptionsChange change, Continuation<? super GallaRoOptionsPricePreview> continuation);
}
