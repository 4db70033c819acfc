/*
 * Hands every received broadcast, with its context and intent unchanged, to a
 * MetrixReferrerReceiver.
 */
package taxi.tap30.passenger.analytics.agent.metrix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.dorravo.sdk.MetrixReferrerReceiver;

public final class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh instance is made on each call, and this class keeps no state.
        new MetrixReferrerReceiver().onReceive(context, intent);
    }
}
