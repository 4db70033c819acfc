/*
 * Declares reading FCM tokens as a stream and storing a new token.
 */
package app.crash;

import kotlinx.coroutines.flow.Flow;

public interface FcmTokenProvider {
    Flow<String> observeFCMToken();

    void setFcmToken(String token);
}
