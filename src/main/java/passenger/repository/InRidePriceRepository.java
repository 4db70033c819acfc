/*
 * Two-step in-ride change flow for one ride: preview the price of an InRideOptionsChange, then
 * commit the same change.
 */
package passenger.repository;

import inrideoptions.InRideOptionsChange;
import inrideoptions.InRideOptionsChangeResult;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview;

public interface InRidePriceRepository {
    /**
     * Applies the change and resumes with its result. Callers preview the same change first to
     * show its price.
     */
    Object commitChange_6C9fPd0(String rideId, InRideOptionsChange change, Continuation<? super InRideOptionsChangeResult> continuation);

    Object getPreviewPrice_6C9fPd0(String rideId, InRideOptionsChange change, Continuation<? super InRideOptionsPricePreview> continuation);
}
