/*
 * Callback that, given an OkHttp request and its response, logs the user out and may throw
 * IOException.
 */
package auth;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface LogoutListener {
    void logOut(Response response, Request request) throws IOException;
}
