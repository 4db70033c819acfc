package app.state4;

import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview;

import ride.RideDestinationChange;
import ride.RideDestinationChangeResult;

import kotlin.coroutines.Continuation;

public interface InRideOptionsRepository {
    /**
     * Both calls take the same RideDestinationChange type, so an edit previewed here can be passed
     * unchanged to commitChange.
     */
    Object getPreviewPrice_6C9fPd0(final String rideId,
                           final RideDestinationChange edit,
                           final Continuation<? super InRideOptionsPricePreview> continuation);

    Object commitChange_6C9fPd0(final String rideId,
                        final RideDestinationChange edit,
                        final Continuation<? super RideDestinationChangeResult> continuation);
}
