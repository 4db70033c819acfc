/*
 * Accepts one DestinationUpdate through setRequest; implementations decide how to keep it.
 */
package ride.request;

import app.ride.destination.DestinationUpdate;

public interface RequestSetter {
    void setRequest(DestinationUpdate destinationUpdate);
}
