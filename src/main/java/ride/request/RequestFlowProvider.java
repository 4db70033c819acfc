/*
 * Exposes a Flow of DestinationUpdate values for collectors.
 */
package ride.request;

import app.ride.destination.DestinationUpdate;

import kotlinx.coroutines.flow.Flow;

public interface RequestFlowProvider {
    Flow<DestinationUpdate> getRequestFlow();
}
