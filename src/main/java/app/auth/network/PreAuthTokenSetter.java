/*
 * Write-only contract for storing a pre-auth token, with no way to read it back.
 */
package app.auth.network;

public interface PreAuthTokenSetter {
    void setPreAuthToken(String token);
}
