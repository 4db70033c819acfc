/*
 * Marker interface, an OkHttp Interceptor with no added methods, so that auth interceptors can be
 * bound and injected by this type.
 */
package auth;

import okhttp3.Interceptor;

public interface AuthInterceptor extends Interceptor {
}
