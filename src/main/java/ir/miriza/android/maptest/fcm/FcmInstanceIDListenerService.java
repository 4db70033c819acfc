/*
 * Listens for Firebase instance ID token refreshes, reads the current token and stores it in
 * preferences under "key_fcm_token", also keeping it in a field.
 */
package ir.miriza.android.maptest.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ir.miriza.android.maptest.util.PreferenceHelper;

public class FcmInstanceIDListenerService extends FirebaseInstanceIdService {
    private String token;

    @Override
    public void onTokenRefresh() {
        token = FirebaseInstanceId.getInstance().getToken();
        Log.d("refreshedToken", "Refreshed token: " + token);
        // save below token to preferenceHelper
        PreferenceHelper.putString("key_fcm_token", token);
    }
}
