/*
 * One-method sink that takes a token string through setPreAuthToken.
 */
package auth;

public interface PreAuthTokenSetter {
    void setPreAuthToken(String token);
}
