/*
 * Adds no methods to OkHttp's Interceptor; it only gives that interceptor its own type.
 */
package app.auth.network;

import okhttp3.Interceptor;

public interface AuthInterceptor extends Interceptor {
}
