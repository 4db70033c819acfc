/*
 * Turns a received broadcast into a PhoneStateEvent that carries the intent's
 * TelephonyManager.EXTRA_STATE string, then emits it. Exceptions from reading the extra or
 * emitting the event are printed and swallowed, so they never escape onReceive.
 */
package ir.miriza.android.maptest.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import ir.miriza.android.maptest.models.events.PhoneStateEvent;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        c.a.a_2.c("onReceive: #FE4 called");
        Log.d("PhoneStateReceiver", "onReceive() #FE4 called with: context = [" + context + "], intent = [" + intent + "]");
        try {
            // If the extra is missing, getStringExtra yields null, and that null is passed on as
            // the state.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            c.a.a_2.a("onReceive: #FE4 state=" + state);
            new PhoneStateEvent(state).emit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
