/*
 * Connection callbacks for the GPS screen's Google API client; both the connect and suspend events
 * are ignored.
 */
package taxi.tap30.passenger.ui.controller;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i2) {
    }
}
