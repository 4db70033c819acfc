/*
 * Declares reading FCM tokens as a stream and storing a new token.
 */
package app.crash;

import a50.i;

public interface FcmTokenProvider {
    i<String> observeFCMToken();

    void setFcmToken(String token);
}
