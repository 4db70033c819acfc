package app.location;

import app.gps.GpsLocation;

/**
 * Listener interface for receiving location updates.
 */
public interface LocationListener {
	/**
	 * Called when a new GPS location is available.
	 */
	void onLocationReceived(GpsLocation location);
}
