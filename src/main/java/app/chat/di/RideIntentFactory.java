/*
 * Contract that builds an Android Intent from a given Ride.
 */
package app.chat.di;

import android.content.Intent;

import taxi.tap30.passenger.domain.entity.Ride;

public interface RideIntentFactory {
    Intent buildIntent(Ride ride);
}
