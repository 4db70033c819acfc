/*
 * Declares a store for access and refresh tokens, whose addAccount takes both tokens and an
 * optional phone number, and whose deleteAccount and getters remove and read them.
 */
package app.auth6;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Store of the authentication tokens.
 */
public interface AuthTokenStore {
    boolean isAuthenticated();

    String getAccessToken();

    String getRefreshToken();

    @NonNull String getLastSavedPhoneNumber_c4wU2rI();

    void addAccount(
            @NonNull String accessToken,
            @NonNull String refreshToken,
            @Nullable String phoneNumber);

    void deleteAccount();
}
