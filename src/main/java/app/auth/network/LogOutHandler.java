/*
 * Callback that takes an OkHttp response and its request to perform a logout, and may throw
 * IOException.
 */
package app.auth.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface LogOutHandler {
    void logOut(Response response, Request request) throws IOException;
}
