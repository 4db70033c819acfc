/*
 * One saved account: addAccount takes a phone number with access and refresh tokens, deleteAccount
 * removes it, getters read them back.
 */
package app.auth;

public interface AccountStore {
    void addAccount(String phoneNumber, String accessToken, String refreshToken);

    void deleteAccount();

    String getAccessToken();

    String getLastSavedPhoneNumber_c4wU2rI();

    String getRefreshToken();

    boolean isAuthenticated();
}
