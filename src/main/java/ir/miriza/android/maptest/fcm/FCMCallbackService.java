/*
 * Handles incoming Firebase Cloud Messaging data messages: the message's key/value data is wrapped
 * in a JSONObject and logged, and, only when AccountManager reports a logged-in user, its
 * "payload" string is handed to PushHandlerService.start; otherwise the message is dropped.
 */
package ir.miriza.android.maptest.fcm;

import android.util.Log;

import c.a.a_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.services.PushHandlerService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMCallbackService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("hhhh", "hhhh" );

        Map<String, String> dataMap = message.getData();
        JSONObject data = new JSONObject(dataMap);

        a_2.a("onMessageReceived() called with data = [ %s ]", data);

        if (AccountManager.getInstance().isLoggedIn()) {
            try {
                // getString throws JSONException when the data has no "payload" key; that is
                // caught below, so such a message is skipped.
                PushHandlerService.start(this, data.getString("payload"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            a_2.c("FCMListenerService::onMessageReceived() Not logged in! ignoring ...");
        }
    }
}
