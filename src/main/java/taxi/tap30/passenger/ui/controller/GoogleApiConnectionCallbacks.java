package taxi.tap30.passenger.ui.controller;

import android.os.Bundle;

import g.k.b.d.d.k.f_2;

/**
 * Both callbacks do nothing, so connection events are ignored.
 */
public final class GoogleApiConnectionCallbacks implements f_2.b_2 {
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i2) {
    }
}
